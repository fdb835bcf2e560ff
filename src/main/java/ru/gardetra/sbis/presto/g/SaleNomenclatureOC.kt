/*
 * Wraps a native collection whose changes go to a SaleNomenclatureObserver. The abstract API lets
 * a caller attach an observer, request a sync and dispose. CppProxy forwards each call over JNI
 * and frees the handle once, either on destroy or at finalization.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

abstract class SaleNomenclatureOC {

    /**
     * Null is accepted and forwarded as is to native code.
     */
    abstract fun setObserver(observer: SaleNomenclatureObserver?)

    abstract fun scheduleSync()

    abstract fun dispose()

    class CppProxy(private var nativeRef: Long) : SaleNomenclatureOC() {

        private val destroyed = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        private external fun nativeDestroy(nativeRef: Long)
        private external fun native_dispose(_this: Long)
        private external fun native_scheduleSync(_this: Long)
        private external fun native_setObserver(_this: Long, observer: SaleNomenclatureObserver?)

        fun destroy() {
            // Releases the native object only once
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        fun finalize() {
            destroy()
        }

        override fun setObserver(observer: SaleNomenclatureObserver?) {
            assert(!destroyed.get())
            return native_setObserver(nativeRef, observer)
        }

        override fun scheduleSync() {
            assert(!destroyed.get())
            return native_scheduleSync(nativeRef)
        }

        // dispose is handled on the native side and is separate from destroy, which frees the
        // handle; destroy can still be called afterwards.
        override fun dispose() {
            assert(!destroyed.get())
            return native_dispose(nativeRef)
        }
    }

    companion object {
        @JvmStatic
        external fun create(): SaleNomenclatureOC
    }
}
