package ru.gardetra.sbis.presto_common.generated

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Обработчик событий сети.
 *
 * Класс позволяет получать события связаные с состоянием текущего интернет соединения внутри приложения.
 *
 */
public abstract class NetworkObserver {

    /**
     * Holds only the native handle. The only call it offers is destroy.
     */
    class CppProxy(private var nativeRef: Long): NetworkObserver()
    {
        private val destroyed = AtomicBoolean(false)
        init {
            if(nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            // Only the first destroy reaches nativeDestroy. Repeated calls and the finalizer are
            // no-ops.
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        fun finalize() {
            destroy()
        }

        private external fun nativeDestroy(nativeRef: Long)
    }

    /**
     * Both members are static native functions, so Java callers can use
     * NetworkObserver.getEventManager() without an instance.
     */
    public companion object {

        
        /**
         * Получение экземпляра NetworkObserverEventManager для подписки на события.
         */
        @JvmStatic
        public external fun getEventManager(): NetworkObserverEventManager
        
        /**
         * Проверить наличие соединения с сетью.
         */
        @JvmStatic
        public external fun isHasServerConnection(): Boolean
    }
}
