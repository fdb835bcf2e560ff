/*
 * Lets DataRefreshedRedactionCallback handlers subscribe to a redaction-data refresh event,
 * implemented by CppProxy around a native handle. subscribe, subscribeUnmanaged and
 * hasSubscriptions each forward nativeRef and their argument to an external counterpart, with no
 * processing on the Kotlin side.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class DataRefreshedRedactionEvent {
    abstract fun subscribe(callback: DataRefreshedRedactionCallback?): Subscription

    abstract fun subscribeUnmanaged(callback: DataRefreshedRedactionCallback?)

    abstract fun hasSubscriptions(): Boolean

    class CppProxy(private var nativeRef: Long) : DataRefreshedRedactionEvent() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        /**
         * Because destroyed is flipped atomically before nativeDestroy, repeated calls, or destroy
         * racing finalize, free the native object only once.
         */
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        /**
         * The JVM may invoke this when the proxy becomes unreachable, so a proxy that is never
         * destroyed explicitly still frees its handle, though not at a predictable time.
         */
        fun finalize() {
            destroy()
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun subscribe(callback: DataRefreshedRedactionCallback?): Subscription {
            destroyed.get()
            val _ret = native_subscribe(this.nativeRef, callback)
            return _ret
        }

        override fun subscribeUnmanaged(callback: DataRefreshedRedactionCallback?) {
            destroyed.get()
            native_subscribeUnmanaged(this.nativeRef, callback)
        }

        /**
         * Returns the native answer directly; nothing is cached in Kotlin.
         */
        override fun hasSubscriptions(): Boolean {
            destroyed.get()
            val _ret = native_hasSubscriptions(this.nativeRef)
            return _ret
        }

        private external fun native_subscribe(
            __nativeRef: Long,
            listener: DataRefreshedRedactionCallback?
        ): Subscription

        private external fun native_subscribeUnmanaged(
            __nativeRef: Long,
            listener: DataRefreshedRedactionCallback?
        )

        private external fun native_hasSubscriptions(__nativeRef: Long): Boolean
    }

    companion object
}
