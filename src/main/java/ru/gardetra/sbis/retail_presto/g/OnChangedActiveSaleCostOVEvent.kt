/*
 * Defines subscription operations for Double-argument callbacks. CppProxy carries out each one by
 * passing its stored handle and the callback to a JNI external function. A zero handle is refused
 * in init. destroy or finalization frees the native side once, and every operation asserts
 * beforehand that this has not yet happened.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class OnChangedActiveSaleCostOVEvent() {

    abstract fun hasSubscriptions(): Boolean

    abstract fun subscribe(onEvent: OnChangedActiveSaleCostOVCallback?): Subscription

    abstract fun subscribeUnmanaged(onEvent: OnChangedActiveSaleCostOVCallback?)

    companion object {
    }

    class CppProxy(private val nativeRef: Long) : OnChangedActiveSaleCostOVEvent() {
        private val destroyed = AtomicBoolean(false)

        /**
         * Rejecting zero here means each native call below receives a non-zero handle.
         */
        init {
            if (nativeRef.equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            // The atomic flag flip makes the release happen once, however many times destroy runs
            // or from which thread.
            val wasDestroyed = destroyed.getAndSet(true)
            if (!wasDestroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        /**
         * Frees the native object on collection when no explicit destroy came first.
         */
        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            // This check is active only with JVM assertions enabled.
            assert(!this.destroyed.get())
            return native_hasSubscriptions(nativeRef)
        }

        /**
         * Hands back the Subscription from the native call; subscribeUnmanaged returns nothing.
         */
        override fun subscribe(onEvent: OnChangedActiveSaleCostOVCallback?): Subscription {
            assert(!this.destroyed.get())
            return native_subscribe(nativeRef, onEvent)
        }

        override fun subscribeUnmanaged(onEvent: OnChangedActiveSaleCostOVCallback?) {
            assert(!this.destroyed.get())
            native_subscribeUnmanaged(nativeRef, onEvent)
        }

        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long, onEvent: OnChangedActiveSaleCostOVCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long, onEvent: OnChangedActiveSaleCostOVCallback?)
        private external fun nativeDestroy(nativeRef: Long)
    }
}
