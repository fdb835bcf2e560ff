/*
 * Gives access to production sites through native code. The companion's instance() has a native
 * body and returns a controller. getProductionSiteCollection passes a filter to native code and
 * returns a ProductionSiteListOC. CppProxy wraps one non-zero native handle, forwards each call
 * with it, and releases it once, through destroy or finalization.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.concurrent.atomic.AtomicBoolean

abstract class ProductionSiteController {

    // Получить коллекцию производственных площадок по фильтру
    abstract fun getProductionSiteCollection(filter: ProductionSiteListFilter): ProductionSiteListOC

    /**
     * @suppress
     */
    class CppProxy internal constructor(private val nativeRef: Long) : ProductionSiteController() {
        /**
         * Becomes true on the first destroy and never goes back to false.
         */
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
             // A zero handle is refused at construction, so every proxy that exists holds a
             // non-zero handle.
             if (nativeRef == 0L)  {
                 throw RuntimeException("nativeRef is zero");
             }
        }

        fun destroy() {
            // getAndSet makes the release happen only once. If destroy runs twice, or finalize
            // runs after an explicit destroy, the later call sees true and skips nativeDestroy.
            val destroyed: Boolean = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy();
        }

        override fun getProductionSiteCollection(filter: ProductionSiteListFilter): ProductionSiteListOC {
            // This check runs only when JVM assertions are enabled.
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            val _ret: ProductionSiteListOC = native_getProductionSiteCollection(this.nativeRef, filter)
            return _ret
        }

        private external fun native_getProductionSiteCollection(_nativeRef: Long, filter: ProductionSiteListFilter): ProductionSiteListOC
        private external fun nativeDestroy(nativeRef: Long)
    }

    companion object {
        @JvmStatic
        external fun instance(): ProductionSiteController
    }
}
