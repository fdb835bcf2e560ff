/*
 * Declares an event that delivers a StopListEditModel to OnChangedStopListEditModelBindingCallback
 * subscribers and implements it in CppProxy. CppProxy forwards each call, with its stored native
 * handle, to an external JNI function. hasSubscriptions, subscribe and subscribeUnmanaged may be
 * called only between construction with a non-zero handle and destroy.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие Изменена модель редактирования шаблона стоп-листа
 */
public abstract class OnChangedStopListEditModelBindingEvent {
    public companion object {
    }
    public abstract fun hasSubscriptions(): Boolean
    public abstract fun subscribe(callback: OnChangedStopListEditModelBindingCallback?): Subscription
    public abstract fun subscribeUnmanaged(callback: OnChangedStopListEditModelBindingCallback?)

    /**
     * A zero handle is rejected with RuntimeException before the object can be used.
     */
    class CppProxy(private var nativeRef: Long): OnChangedStopListEditModelBindingEvent() {
        private val destroyed = AtomicBoolean(false)
        init {
            if(nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            // Because getAndSet returns the previous flag, only the first caller, whether destroy,
            // finalize or a concurrent thread, releases the native object.
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            return native_hasSubscriptions(this.nativeRef)
        }
        override fun subscribe(callback: OnChangedStopListEditModelBindingCallback?): Subscription {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            // subscribe returns the Subscription produced on the native side, while
            // subscribeUnmanaged returns nothing to the caller.
            return native_subscribe(this.nativeRef,callback)
        }
        override fun subscribeUnmanaged(callback: OnChangedStopListEditModelBindingCallback?) {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            native_subscribeUnmanaged(this.nativeRef,callback)
        }
        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long,callback: OnChangedStopListEditModelBindingCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long,callback: OnChangedStopListEditModelBindingCallback?)
        private external fun nativeDestroy(nativeRef: Long)
    }
}
