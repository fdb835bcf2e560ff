/*
 * Declares a subscribable order-mode event and a CppProxy that forwards every call to native code
 * through a Long handle. CppProxy rejects a zero handle at construction. destroy, direct or from
 * finalize, releases the native side at most once. subscribe, subscribeUnmanaged and
 * hasSubscriptions each assert the proxy is not destroyed, then pass nativeRef and the callback to
 * external functions.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class OrderModeChangedEvent {
    abstract fun subscribe(callback: OrderModeChangedCallback?): Subscription

    abstract fun subscribeUnmanaged(callback: OrderModeChangedCallback?)

    abstract fun hasSubscriptions(): Boolean

    class CppProxy constructor(private var nativeRef: Long) : OrderModeChangedEvent() {
        private val destroyed = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun finalize() {
            destroy()
        }

        fun destroy() {
            // getAndSet returns the prior flag, so a repeated call, e.g. finalize after an
            // explicit destroy, sees true and skips nativeDestroy.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(nativeRef)
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun subscribe(callback: OrderModeChangedCallback?): Subscription {
            // This check runs only when JVM assertions are enabled.
            assert(!destroyed.get()) { "Native already destroyed" }
            return this.native_subscribe(this.nativeRef, callback)
        }

        private external fun native_subscribe(nativeRef: Long, callback: OrderModeChangedCallback?): Subscription

        override fun subscribeUnmanaged(callback: OrderModeChangedCallback?) {
            assert(!destroyed.get()) { "Native already destroyed" }
            this.native_subscribeUnmanaged(this.nativeRef, callback)
        }

        private external fun native_subscribeUnmanaged(nativeRef: Long, callback: OrderModeChangedCallback?)

        override fun hasSubscriptions(): Boolean {
            assert(!destroyed.get()) { "Native already destroyed" }
            return this.native_hasSubscriptions(this.nativeRef)
        }

        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
    }

    companion object
}
