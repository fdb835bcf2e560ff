/*
 * Carries changes of a printer's productions hint; PrestoDevicesPrinter.productionsHintChanged
 * returns an instance of it. Its CppProxy keeps a native handle, refuses zero, and frees the
 * native object once via destroy or finalize. Subscribers implement
 * ProductionsHintChangedPrestoDevicesPrinterCallback and get the new hint string in onEvent.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие изменения строки хинта о производствах.
 */
abstract class ProductionsHintChangedPrestoDevicesPrinterEvent {
    class CppProxy(private var nativeRef: Long) : ProductionsHintChangedPrestoDevicesPrinterEvent() {
        private var destroyed = AtomicBoolean(false)

        init {
            if (java.lang.Long.valueOf(nativeRef).equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        /**
         * Example: a caller calls destroy(), then the collector runs finalize(); getAndSet returns
         * true the second time, so nativeDestroy runs only for the first call.
         */
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            assert(!destroyed.get())
            return native_hasSubscriptions(nativeRef)
        }

        /**
         * A null callback is forwarded unchanged; the returned Subscription is the handle this API
         * gives for the registration.
         */
        override fun subscribe(callback: ProductionsHintChangedPrestoDevicesPrinterCallback?): Subscription {
            assert(!destroyed.get())
            return native_subscribe(nativeRef, callback)
        }

        /**
         * Unlike subscribe, nothing is returned, so the registration cannot be tracked from this
         * call.
         */
        override fun subscribeUnmanaged(callback: ProductionsHintChangedPrestoDevicesPrinterCallback?) {
            assert(!destroyed.get())
            native_subscribeUnmanaged(nativeRef, callback)
        }

        private external fun nativeDestroy(nativeRef: Long)
        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long, callback: ProductionsHintChangedPrestoDevicesPrinterCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long, callback: ProductionsHintChangedPrestoDevicesPrinterCallback?)
    }

    /**
     * Возвращает признак, что на данное событие есть хотя бы один подписчик, отличный от системного.
     */
    abstract fun hasSubscriptions(): Boolean

    /**
     * Подписка на изменение строки хинта о производствах.
     */
    abstract fun subscribe(callback: ProductionsHintChangedPrestoDevicesPrinterCallback?): Subscription

    /**
     * Подписка на изменение строки хинта о производствах, без управления грузимым интерфейсом callback'а
     */
    abstract fun subscribeUnmanaged(callback: ProductionsHintChangedPrestoDevicesPrinterCallback?)

    companion object
}
