/*
 * Controls a native list of production sites through CppProxy, which forwards each call together
 * with its handle. Changes reach Kotlin through a ProductionSitesObserver set with setObserver,
 * and toggle takes a UUID, the same type as ProductionSitesItem.id.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class ProductionSitesOC {
    class CppProxy(private var nativeRef: Long) : ProductionSitesOC() {
        private var destroyed = AtomicBoolean(false)

        init {
            if (java.lang.Long.valueOf(nativeRef).equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        /**
         * Frees the proxy's native handle once, guarded by the atomic flag. dispose below is a
         * separate native call that leaves that flag alone, so after dispose the proxy still
         * accepts calls until destroy or finalize runs.
         */
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun commit() {
            assert(!destroyed.get())
            native_commit(nativeRef)
        }

        override fun dispose() {
            assert(!destroyed.get())
            native_dispose(nativeRef)
        }

        override fun scheduleSync() {
            assert(!destroyed.get())
            native_scheduleSync(nativeRef)
        }

        /**
         * A null observer is forwarded to native code as is.
         */
        override fun setObserver(observer: ProductionSitesObserver?) {
            assert(!destroyed.get())
            native_setObserver(nativeRef, observer)
        }

        override fun toggle(id: UUID) {
            assert(!destroyed.get())
            native_toggle(nativeRef, id)
        }

        private external fun nativeDestroy(nativeRef: Long)
        private external fun native_commit(nativeRef: Long)
        private external fun native_dispose(nativeRef: Long)
        private external fun native_scheduleSync(nativeRef: Long)
        private external fun native_setObserver(nativeRef: Long, observer: ProductionSitesObserver?)
        private external fun native_toggle(nativeRef: Long, id: UUID)
    }

    abstract fun commit()

    abstract fun dispose()

    abstract fun scheduleSync()

    abstract fun setObserver(observer: ProductionSitesObserver?)

    abstract fun toggle(id: UUID)

    companion object
}
