/*
 * Lets callers register and unregister NetworkObserverEventListener objects for network events,
 * with the work done in native code. The abstract class declares two add overloads, one limited to
 * a list of NetworkObserverEventType values and one without such a list, plus a bulk remove.
 * CppProxy forwards each of them to an external JNI function along with its native handle. That
 * handle must be non-zero at construction, and destroy or finalize releases it.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Менеджер событий для класса NetworkObserverEventListener
 */
public abstract class NetworkObserverEventManager {

    class CppProxy(private var nativeRef: Long): NetworkObserverEventManager()
    {
        private val destroyed = AtomicBoolean(false)
        init {
            if(nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            // getAndSet ensures that nativeDestroy runs at most once, even if both destroy and
            // finalize call it.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun add(events: ArrayList<NetworkObserverEventType>, listener: NetworkObserverEventListener?) {
            // This check runs only when JVM assertions are enabled.
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            native_add(this.nativeRef,events,listener)
        }
        override fun add(listener: NetworkObserverEventListener?) {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            native_add(this.nativeRef,listener)
        }
        /**
         * Takes a list, so several listeners can be removed in one native call.
         */
        override fun remove(listeners: ArrayList<NetworkObserverEventListener>) {
            assert(!destroyed.get()) {"trying to use a destroyed object"}
            native_remove(this.nativeRef,listeners)
        }
        private external fun native_add(nativeRef: Long,events: ArrayList<NetworkObserverEventType>,listener: NetworkObserverEventListener?)
        private external fun native_add(nativeRef: Long,listener: NetworkObserverEventListener?)
        private external fun native_remove(nativeRef: Long,listeners: ArrayList<NetworkObserverEventListener>)
        private external fun nativeDestroy(nativeRef: Long)
    }
    public companion object {
    }
    public abstract fun add(events: ArrayList<NetworkObserverEventType>, listener: NetworkObserverEventListener?)
    public abstract fun add(listener: NetworkObserverEventListener?)
    public abstract fun remove(listeners: ArrayList<NetworkObserverEventListener>)
}
