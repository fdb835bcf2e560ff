/*
 * Wraps a native list object for a sale behind an abstract API; create() returns an instance
 * supplied by native code, and CppProxy forwards each call together with its stored native handle.
 * A caller registers an observer, asks for sync checks and disposes of the collection, while the
 * native handle itself is released through destroy(), called directly or from finalize().
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Interface SaleListOC
 * Возвращает подклассы:
 * CppProxy
 */
abstract class SaleListOC {
    abstract fun setObserver(
        observer: SaleListOCObserver?)

    /** Проверить состояние коллекции */
    abstract fun scheduleSync()

    /** Разрушить observable collection */
    abstract fun dispose()

    companion object {
        @JvmStatic
        external fun create(): SaleListOC
    }

    class CppProxy(private var nativeRef: Long) : SaleListOC() {
        private val destroyed = AtomicBoolean(false)

        init {
            // A zero handle is refused here, so every native call made later receives a non-zero
            // handle.
            if (this.nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * dispose() and destroy() are separate: this only calls native_dispose, while the handle
         * is released only by destroy().
         */
        override fun dispose() {
            destroyed.get()
            native_dispose(nativeRef)
        }

        override fun scheduleSync() {
            destroyed.get()
            native_scheduleSync(nativeRef)
        }

        override fun setObserver(observer: SaleListOCObserver?) {
            destroyed.get()
            native_setObserver(nativeRef, observer)
        }

        fun finalize() {
            destroy()
        }

        fun destroy() {
            // getAndSet returns the previous flag, so only the first call, whether direct,
            // concurrent or from finalize(), reaches nativeDestroy.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        private external fun native_dispose(_nativeRef: Long)

        private external fun native_scheduleSync(_nativeRef: Long)

        private external fun native_setObserver(_nativeRef: Long, observer: SaleListOCObserver?)

        private external fun nativeDestroy(_nativeRef: Long)
    }
}
