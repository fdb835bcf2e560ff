/*
 * Wraps a native collection object: remove, dispose, scheduleSync and setObserver are forwarded by
 * CppProxy to native code through a handle. The companion exposes native factories for related
 * collections, keyed by printer and nomenclature identifiers or by printer and sale point
 * identifiers. dispose and destroy are separate steps. dispose calls native dispose while the
 * handle is live, and destroy releases the handle once, after which every guarded call fails its
 * assertion when assertions are enabled.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class PrestoDevicesMFPSPOC {

    /**
     * Удалить запись
     */
    abstract fun remove(id: String)

    /**
     * Освободить ресурсы
     */
    abstract fun dispose()

    /**
     * Создать задание на синхронизацию OC
     */
    abstract fun scheduleSync()

    /**
     * Установить наблюдателя
     */
    abstract fun setObserver(observer: PrestoDevicesMFPSPObserver?)

    /**
     * createSalePointTreeOC and createSalePointOC take the printer id as a UUID, while
     * createProductionSitesOC takes a String, so callers must convert ids to match each signature.
     */
    companion object {
        @JvmStatic
        external fun createSalePointTreeOC(
            printerGuid: UUID,
            nomenclatureGuid: String
        ): SalePointTreeOC

        @JvmStatic
        external fun createSalePointOC(
            printerGuid: UUID,
            nomenclatureGuid: String
        ): SalePointLinearOC

        @JvmStatic
        external fun createProductionSitesOC(
            printerGuid: String,
            salePointGuid: String
        ): ProductionSitesOC
    }

    /**
     * Follows the same handle rules as PrestoDevicesMFP.CppProxy: init enforces a nonzero
     * nativeRef, and the destroyed flag guards every forwarded call.
     */
    class CppProxy(private val nativeRef: Long) : PrestoDevicesMFPSPOC() {

        private val destroyed = AtomicBoolean(false)

        fun destroy() {
            // Only the first call reaches nativeDestroy, since getAndSet returns the previous
            // flag.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        fun finalize() {
            destroy()
        }

        override fun remove(id: String) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_remove(nativeRef, id)
        }

        /**
         * Must run before destroy, because after destroy this assertion fails when assertions are
         * enabled.
         */
        override fun dispose() {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(nativeRef)
        }

        override fun scheduleSync() {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_scheduleSync(nativeRef)
        }

        /**
         * A null observer is forwarded as is, and native code decides what it means.
         */
        override fun setObserver(observer: PrestoDevicesMFPSPObserver?) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setObserver(nativeRef, observer)
        }

        init {
            if (java.lang.Long.valueOf(nativeRef).equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }
        private external fun nativeDestroy(_nativeRef: Long)
        private external fun native_remove(_nativeRef: Long, id: String)
        private external fun native_dispose(_nativeRef: Long)
        private external fun native_scheduleSync(_nativeRef: Long)
        private external fun native_setObserver(_nativeRef: Long, observer: PrestoDevicesMFPSPObserver?)
    }
}
