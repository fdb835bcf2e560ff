/*
 * Exposes a read-only sale-point collection: it offers no toggle, allCheck or commit. The
 * companion's native create builds the collection from a filter. CppProxy forwards
 * scheduleSyncAsync, setListener and dispose with its non-zero native handle. dispose stops
 * synchronization and events but leaves the handle live. destroy, or finalization, frees the
 * handle once, guarded by an atomic flag.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid

/**
 * Коллекция точек продаж.
 * @suppress
 */
abstract class SalePointListOC {

    /**
     * Синхронизировать коллекцию с сервисом
     */

    abstract fun  scheduleSyncAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult
    /**
     * Установить слушатель событий коллекции
     */

    abstract fun setListener(listener: SalePointListOCEventListener?)
    /**
     * Прервать синхронизацию и закрыть подписку на события
     */

    abstract fun dispose()

    /**
     * Native factory for the collection; there is no Kotlin body.
     */
    companion object {

        /**
         * @suppress
         */

        @JvmStatic
        external fun create(filter: SalePointListFilter): SalePointListOC
    }

    /**
     * @suppress
     */
    class CppProxy internal constructor(private val nativeRef: Long) : SalePointListOC() {
        /**
         * Becomes true on the first destroy; the methods assert that it is false.
         */
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            // Refusing zero here means every live proxy carries a usable handle value.
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero");
            }
        }

        /**
         * getAndSet lets only the first caller, whether explicit or from finalize, reach
         * nativeDestroy.
         */
        fun destroy() {
            val destroyed: Boolean = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        /**
         * Releases the handle during garbage collection if destroy was not called earlier.
         */
        fun finalize() {
            destroy();
        }

        /**
         * Returns the native AsyncResult; the callback may be null.
         */
        override fun  scheduleSyncAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            val _ret: AsyncResult = native_scheduleSyncAsync(this.nativeRef, arcbv)
            return _ret
        }

        private external fun  native_scheduleSyncAsync(_nativeRef: Long, arcbv: AsyncResultCallBackVoid?): AsyncResult
        /**
         * A null listener is forwarded unchanged.
         */
        override fun setListener(listener: SalePointListOCEventListener?) {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setListener(this.nativeRef, listener)
        }

        private external fun native_setListener(_nativeRef: Long, listener: SalePointListOCEventListener?)
        /**
         * Does not mark the proxy destroyed; destroy is still required.
         */
        override fun dispose() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(this.nativeRef)
        }

        private external fun native_dispose(_nativeRef: Long)
        /**
         * Reached only through destroy's first call.
         */
        private external fun nativeDestroy(nativeRef: Long)
    }
}
