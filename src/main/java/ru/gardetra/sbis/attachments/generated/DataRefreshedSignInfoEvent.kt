/*
 * Event for refreshed signature information, subscribed to with DataRefreshedSignInfoCallback
 * objects. CppProxy implements all three operations by forwarding its nonzero nativeRef and the
 * argument to native functions and returning their results unchanged. It owns the handle until
 * destroy or finalize releases it.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class DataRefreshedSignInfoEvent {
    abstract fun subscribe(callback: DataRefreshedSignInfoCallback?): Subscription

    abstract fun subscribeUnmanaged(callback: DataRefreshedSignInfoCallback?)

    abstract fun hasSubscriptions(): Boolean

    class CppProxy(private var nativeRef: Long) : DataRefreshedSignInfoEvent() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        /**
         * A proxy can only exist for a nonzero handle; construction with 0 throws
         * RuntimeException.
         */
        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        /**
         * Calls after the first do nothing, because getAndSet(true) reports the earlier state and
         * only false leads to nativeDestroy.
         */
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        fun finalize() {
            destroy()
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun subscribe(callback: DataRefreshedSignInfoCallback?): Subscription {
            destroyed.get()
            val _ret = native_subscribe(this.nativeRef, callback)
            return _ret
        }

        /**
         * Unlike subscribe, this returns no Subscription, so the caller gets no handle for the
         * registration.
         */
        override fun subscribeUnmanaged(callback: DataRefreshedSignInfoCallback?) {
            destroyed.get()
            native_subscribeUnmanaged(this.nativeRef, callback)
        }

        override fun hasSubscriptions(): Boolean {
            destroyed.get()
            val _ret = native_hasSubscriptions(this.nativeRef)
            return _ret
        }

        private external fun native_subscribe(
            __nativeRef: Long,
            listener: DataRefreshedSignInfoCallback?
        ): Subscription

        private external fun native_subscribeUnmanaged(
            __nativeRef: Long,
            listener: DataRefreshedSignInfoCallback?
        )

        private external fun native_hasSubscriptions(__nativeRef: Long): Boolean
    }

    companion object
}
