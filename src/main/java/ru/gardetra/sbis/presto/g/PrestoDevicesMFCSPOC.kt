/*
 * Wraps a native object holding sales point items, to which a PrestoDevicesMFCSPObserver is
 * attached through setObserver. The nested CppProxy forwards each call with its nonzero handle and
 * releases that handle once, via destroy() or finalize(). The companion builds linear or tree sale
 * point objects from a UUID and a record id.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Состояние линейной или древовидной точки продаж: "Настройки Presto, управление Devices, общая карточка оборудования,
 * расширение МФУ.
 */
abstract class PrestoDevicesMFCSPOC {
    /**
     * The observer is handed to native code as is; the parameter is nullable, so null is an
     * accepted argument.
     */
    abstract fun setObserver(observer: PrestoDevicesMFCSPObserver?)

    abstract fun remove(id: String)

    /**
     * dispose() is a native call on a live proxy and does not set the destroyed flag, so the
     * handle still has to be released by destroy() or finalize().
     */
    abstract fun dispose()

    /**
     * Returns nothing to the caller; any outcome of the scheduled sync is not reported through
     * this call.
     */
    abstract fun scheduleSync()

    companion object {
        @JvmStatic
        external fun createSalePointOC(uuid: UUID, recordId: String): SalePointLinearOC

        @JvmStatic
        external fun createSalePointTreeOC(uuid: UUID, recordId: String): SalePointTreeOC
    }

    class CppProxy(private var nativeRef: Long) : PrestoDevicesMFCSPOC() {
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        private external fun nativeDestroy(_nativeRef: Long)

        // Releases the native object when the proxy is collected
        fun finalize() {
            destroy()
        }

        override fun setObserver(observer: PrestoDevicesMFCSPObserver?) {
            assert(!destroyed.get())
            native_setObserver(nativeRef, observer)
        }

        private external fun native_setObserver(_nativeRef: Long, observer: PrestoDevicesMFCSPObserver?)

        override fun remove(id: String) {
            assert(!destroyed.get())
            native_remove(nativeRef, id)
        }

        private external fun native_remove(_nativeRef: Long, id: String)

        override fun dispose() {
            assert(!destroyed.get())
            native_dispose(nativeRef)
        }

        private external fun native_dispose(_nativeRef: Long)

        override fun scheduleSync() {
            assert(!destroyed.get())
            native_scheduleSync(nativeRef)
        }

        private external fun native_scheduleSync(_nativeRef: Long)
    }
}
