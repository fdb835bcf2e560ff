/*
 * Models a hint-change event whose only shown implementation, CppProxy, wraps a native object by
 * handle. A ProductionsHintChangedPrestoDevicesKkmCallback is registered either through subscribe,
 * which hands back a Subscription, or through subscribeUnmanaged, which returns nothing.
 * hasSubscriptions asks the native side whether anyone is listening.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class ProductionsHintChangedPrestoDevicesKkmEvent {
    /**
     * Rejects a zero handle in init and releases the native event at most once, through destroy or
     * finalize, whichever comes first.
     */
    class CppProxy(private var nativeRef: Long) : ProductionsHintChangedPrestoDevicesKkmEvent() {
        private var destroyed = AtomicBoolean(false)

        init {
            if (java.lang.Long.valueOf(nativeRef).equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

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
         * Keep the returned Subscription: it is the only object these methods give back for a
         * registered callback, while subscribeUnmanaged gives the caller none.
         */
        override fun subscribe(callback: ProductionsHintChangedPrestoDevicesKkmCallback?): Subscription {
            assert(!destroyed.get())
            return native_subscribe(nativeRef, callback)
        }

        /**
         * The callback is nullable and forwarded as is; the void return leaves nothing here to
         * cancel the registration with.
         */
        override fun subscribeUnmanaged(callback: ProductionsHintChangedPrestoDevicesKkmCallback?) {
            assert(!destroyed.get())
            native_subscribeUnmanaged(nativeRef, callback)
        }

        private external fun nativeDestroy(nativeRef: Long)
        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long, callback: ProductionsHintChangedPrestoDevicesKkmCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long, callback: ProductionsHintChangedPrestoDevicesKkmCallback?)
    }

    /**
     * Возвращает признак, что на данное событие есть хотя бы один подписчик, отличный от системного.
     */
    abstract fun hasSubscriptions(): Boolean

    /**
     * Подписка на сообщение об изменении строки с производствами.
     */
    abstract fun subscribe(callback: ProductionsHintChangedPrestoDevicesKkmCallback?): Subscription

    /**
     * Подписка на сообщение об изменении строки с производствами, без управления грузимым интерфейсом callback'а
     */
    abstract fun subscribeUnmanaged(callback: ProductionsHintChangedPrestoDevicesKkmCallback?)

    companion object
}
