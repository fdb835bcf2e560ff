/*
 * Declares subscription operations for String-argument callbacks. CppProxy implements them by
 * forwarding each call, together with its handle, to JNI external functions. The handle is checked
 * at construction and released once, either by destroy or at finalization. Each forwarding method
 * first asserts that the proxy has not been destroyed.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class OnChangedActiveSaleClientOVEvent() {

    abstract fun hasSubscriptions(): Boolean

    abstract fun subscribe(onEvent: OnChangedActiveSaleClientOVCallback?): Subscription

    abstract fun subscribeUnmanaged(onEvent: OnChangedActiveSaleClientOVCallback?)

    companion object {
    }

    class CppProxy(private val nativeRef: Long) : OnChangedActiveSaleClientOVEvent() {
        private val destroyed = AtomicBoolean(false)

        /**
         * A zero handle is rejected at once, so every later native call gets a non-zero value.
         */
        init {
            if (nativeRef.equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            // getAndSet makes the native release happen at most once, even if destroy is called
            // repeatedly or from both user code and finalize.
            val wasDestroyed = destroyed.getAndSet(true)
            if (!wasDestroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        /**
         * Releases the native object when the proxy is collected, if destroy was not called
         * earlier.
         */
        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            // The assert only runs when JVM assertions are enabled.
            assert(!this.destroyed.get())
            return native_hasSubscriptions(nativeRef)
        }

        /**
         * Returns the Subscription built on the native side, unlike subscribeUnmanaged, which
         * returns nothing.
         */
        override fun subscribe(onEvent: OnChangedActiveSaleClientOVCallback?): Subscription {
            assert(!this.destroyed.get())
            return native_subscribe(nativeRef, onEvent)
        }

        override fun subscribeUnmanaged(onEvent: OnChangedActiveSaleClientOVCallback?) {
            assert(!this.destroyed.get())
            native_subscribeUnmanaged(nativeRef, onEvent)
        }

        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long, onEvent: OnChangedActiveSaleClientOVCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long, onEvent: OnChangedActiveSaleClientOVCallback?)
        private external fun nativeDestroy(nativeRef: Long)
    }
}
