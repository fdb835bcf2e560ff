/*
 * Offers subscription operations for Double-argument callbacks. CppProxy delegates each operation
 * to a JNI external function, passing the native handle it was built with. Construction fails on a
 * zero handle. The native object is released once, by destroy or at finalization, and each
 * delegate asserts first that the release has not happened.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class OnChangedActiveSaleDiscountOVEvent() {

    abstract fun hasSubscriptions(): Boolean

    abstract fun subscribe(onEvent: OnChangedActiveSaleDiscountOVCallback?): Subscription

    abstract fun subscribeUnmanaged(onEvent: OnChangedActiveSaleDiscountOVCallback?)

    companion object {
    }

    class CppProxy(private val nativeRef: Long) : OnChangedActiveSaleDiscountOVEvent() {
        private val destroyed = AtomicBoolean(false)

        /**
         * Throwing on zero ensures no native call below is made with a zero handle.
         */
        init {
            if (nativeRef.equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            // Only the first caller to flip the flag reaches nativeDestroy; later calls return
            // without effect.
            val wasDestroyed = destroyed.getAndSet(true)
            if (!wasDestroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        /**
         * Covers proxies that are collected without an explicit destroy.
         */
        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            // The assertion is evaluated only when the JVM runs with assertions enabled.
            assert(!this.destroyed.get())
            return native_hasSubscriptions(nativeRef)
        }

        /**
         * The Subscription comes straight from native code; subscribeUnmanaged has no return
         * value.
         */
        override fun subscribe(onEvent: OnChangedActiveSaleDiscountOVCallback?): Subscription {
            assert(!this.destroyed.get())
            return native_subscribe(nativeRef, onEvent)
        }

        override fun subscribeUnmanaged(onEvent: OnChangedActiveSaleDiscountOVCallback?) {
            assert(!this.destroyed.get())
            native_subscribeUnmanaged(nativeRef, onEvent)
        }

        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long, onEvent: OnChangedActiveSaleDiscountOVCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long, onEvent: OnChangedActiveSaleDiscountOVCallback?)
        private external fun nativeDestroy(nativeRef: Long)
    }
}
