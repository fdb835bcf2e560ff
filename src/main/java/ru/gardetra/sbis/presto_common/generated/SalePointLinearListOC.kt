/*
 * Represents a linear list of sale points whose entries can be checked and confirmed. The
 * companion's native create turns a filter into a collection. CppProxy holds one non-zero native
 * handle and passes it with every operation. A listener reports collection changes.
 * scheduleSyncAsync returns an AsyncResult and may take a null callback. dispose stops
 * synchronization and events without freeing the handle, and destroy or finalization frees the
 * handle exactly once.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid

/**
 * Коллекция точек продаж линейного списка.
 * @suppress
 */
abstract class SalePointLinearListOC {

    /**
     * Изменить отметку на точке продажи
     */

    abstract fun toggle(id: UUID)
    /**
     * Синхронизировать коллекцию с сервисом
     */

    abstract fun  scheduleSyncAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult
    /**
     * Подтвердить изменение
     */

    abstract fun commit()
    /**
     * Установить слушатель событий колекции
     */

    abstract fun setListener(listener: SalePointLinearListOCEventListener?)
    /**
     * Отметить все точки продажи
     */

    abstract fun allCheck()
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
        external fun create(filter: SalePointLinearListFilter): SalePointLinearListOC
    }

    /**
     * @suppress
     */
    class CppProxy internal constructor(private val nativeRef: Long) : SalePointLinearListOC() {
        /**
         * Flips to true on the first destroy; every forwarding method asserts that it is still
         * false.
         */
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            // Fails construction on a zero handle, so the forwarding methods never receive zero.
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero");
            }
        }

        /**
         * getAndSet returns the old value, so only the call that sees false reaches nativeDestroy.
         * Repeated or concurrent calls skip it.
         */
        fun destroy() {
            val destroyed: Boolean = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        /**
         * Frees the handle during garbage collection when no explicit destroy came first, and does
         * nothing if one did.
         */
        fun finalize() {
            destroy();
        }

        override fun toggle(id: UUID) {
            val destroyed: AtomicBoolean = this.destroyed;
            // The use-after-destroy check runs only when JVM assertions are enabled.
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_toggle(this.nativeRef, id)
        }

        private external fun native_toggle(_nativeRef: Long, id: UUID)

        /**
         * Passes the optional callback to native code and returns the native AsyncResult
         * unchanged.
         */
        override fun scheduleSyncAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            val _ret: AsyncResult = native_scheduleSyncAsync(this.nativeRef, arcbv)
            return _ret
        }

        private external fun native_scheduleSyncAsync(_nativeRef: Long, arcbv: AsyncResultCallBackVoid?): AsyncResult

        /**
         * Goes straight to native code; the proxy keeps no check state of its own.
         */
        override fun commit() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_commit(this.nativeRef)
        }

        private external fun native_commit(_nativeRef: Long)

        /**
         * A null listener is passed through as is.
         */
        override fun setListener(listener: SalePointLinearListOCEventListener?) {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setListener(this.nativeRef, listener)
        }

        private external fun native_setListener(_nativeRef: Long, listener: SalePointLinearListOCEventListener?)

        /**
         * Like toggle, this changes only native state.
         */
        override fun allCheck() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_allCheck(this.nativeRef)
        }

        private external fun native_allCheck(_nativeRef: Long)

        /**
         * Leaves destroyed false, so destroy must still follow to free the handle.
         */
        override fun dispose() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(this.nativeRef)
        }

        private external fun native_dispose(_nativeRef: Long)

        /**
         * Called only from destroy, and only on its first run.
         */
        private external fun nativeDestroy(nativeRef: Long)
    }
}
