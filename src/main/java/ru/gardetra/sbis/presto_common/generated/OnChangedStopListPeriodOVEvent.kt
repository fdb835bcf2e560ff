/*
 * Declares an event that delivers a StopListPeriod to OnChangedStopListPeriodOVCallback
 * subscribers and backs it with CppProxy. CppProxy passes its native handle and each argument to
 * an external JNI function. The handle must be non-zero when the proxy is built, and it is
 * released at most once.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Modules Изменен стоп-лист
 */
public abstract class OnChangedStopListPeriodOVEvent {
    public companion object {
    }
    public abstract fun hasSubscriptions(): Boolean
    public abstract fun subscribe(callback: OnChangedStopListPeriodOVCallback?): Subscription
    public abstract fun subscribeUnmanaged(callback: OnChangedStopListPeriodOVCallback?)

    class CppProxy(private var nativeRef: Long): OnChangedStopListPeriodOVEvent() {
        private val destroyed = AtomicBoolean(false)
        init {
            // Failing here with RuntimeException keeps a zero handle from ever reaching the native
            // functions.
            if(nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            // The flag flips before nativeDestroy runs, so a repeated destroy or a later finalize
            // call does nothing.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            // This check runs only when JVM assertions are enabled, and because the proxy keeps no
            // subscriber list of its own, the answer comes from native code.
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            return native_hasSubscriptions(this.nativeRef)
        }
        override fun subscribe(callback: OnChangedStopListPeriodOVCallback?): Subscription {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            return native_subscribe(this.nativeRef,callback)
        }
        override fun subscribeUnmanaged(callback: OnChangedStopListPeriodOVCallback?) {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            native_subscribeUnmanaged(this.nativeRef,callback)
        }
        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long,callback: OnChangedStopListPeriodOVCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long,callback: OnChangedStopListPeriodOVCallback?)
        private external fun nativeDestroy(nativeRef: Long)
    }
}
