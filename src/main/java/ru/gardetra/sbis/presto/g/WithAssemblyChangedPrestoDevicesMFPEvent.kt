/*
 * Declares an event that reports a Boolean change to WithAssemblyChangedPrestoDevicesMFPCallback
 * subscribers and backs it with CppProxy. CppProxy passes each call, together with its stored
 * native handle, to an external JNI function. A proxy may be used only from its construction with
 * a non-zero handle until destroy runs.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие изменения состояния по подключению МФП устройства
 */
public abstract class WithAssemblyChangedPrestoDevicesMFPEvent {
    public companion object {
    }
    public abstract fun hasSubscriptions(): Boolean
    public abstract fun subscribe(callback: WithAssemblyChangedPrestoDevicesMFPCallback?): Subscription
    public abstract fun subscribeUnmanaged(callback: WithAssemblyChangedPrestoDevicesMFPCallback?)

    /**
     * Construction fails with RuntimeException when the handle is 0, so every live proxy refers to
     * a native object.
     */
    class CppProxy(private var nativeRef: Long): WithAssemblyChangedPrestoDevicesMFPEvent() {
        private val destroyed = AtomicBoolean(false)
        init {
            if(nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            // getAndSet lets only the first caller release the native object, so an explicit
            // destroy followed by finalize, or two racing threads, never free it twice.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun hasSubscriptions(): Boolean {
            // This guard runs only when JVM assertions are enabled.
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            return native_hasSubscriptions(this.nativeRef)
        }
        override fun subscribe(callback: WithAssemblyChangedPrestoDevicesMFPCallback?): Subscription {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            return native_subscribe(this.nativeRef,callback)
        }
        override fun subscribeUnmanaged(callback: WithAssemblyChangedPrestoDevicesMFPCallback?) {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            native_subscribeUnmanaged(this.nativeRef,callback)
        }
        private external fun native_hasSubscriptions(nativeRef: Long): Boolean
        private external fun native_subscribe(nativeRef: Long,callback: WithAssemblyChangedPrestoDevicesMFPCallback?): Subscription
        private external fun native_subscribeUnmanaged(nativeRef: Long,callback: WithAssemblyChangedPrestoDevicesMFPCallback?)
        private external fun nativeDestroy(nativeRef: Long)
    }
}
