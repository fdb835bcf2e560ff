/*
 * Defines an event that accepts DataRefreshedAttachmentCallback subscribers, with CppProxy as the
 * implementation backed by native code. Each public CppProxy method passes the stored nativeRef
 * plus its own argument to an external function of the same name and returns that function's
 * result as is. The wrapped handle is released through nativeDestroy at most once, by whichever of
 * destroy or finalize runs first.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

/** Событие обновления данных вложений. */
abstract class DataRefreshedAttachmentEvent {
    abstract fun subscribe(callback: DataRefreshedAttachmentCallback?): Subscription

    abstract fun subscribeUnmanaged(callback: DataRefreshedAttachmentCallback?)

    abstract fun hasSubscriptions(): Boolean

    class CppProxy(private var nativeRef: Long) : DataRefreshedAttachmentEvent() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        /**
         * Rejects 0 with a RuntimeException, so no proxy is ever built around that handle.
         */
        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            // getAndSet returns the previous value, so only the first caller sees false and goes
            // on to release the handle.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        fun finalize() {
            destroy()
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun subscribe(callback: DataRefreshedAttachmentCallback?): Subscription {
            destroyed.get()
            val _ret = native_subscribe(this.nativeRef, callback)
            return _ret
        }

        /**
         * Unlike subscribe, this call gives the caller no Subscription back.
         */
        override fun subscribeUnmanaged(callback: DataRefreshedAttachmentCallback?) {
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
            listener: DataRefreshedAttachmentCallback?
        ): Subscription

        private external fun native_subscribeUnmanaged(
            __nativeRef: Long,
            listener: DataRefreshedAttachmentCallback?
        )

        private external fun native_hasSubscriptions(__nativeRef: Long): Boolean
    }

    companion object
}
