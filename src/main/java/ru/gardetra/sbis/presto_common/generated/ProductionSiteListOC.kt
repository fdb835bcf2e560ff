/*
 * Declares the operations on a production-site collection, and CppProxy forwards each one to
 * native code with the handle it holds. A listener receives change events. scheduleSyncAsync
 * starts synchronization, toggle and allCheck change the check marks, and commit confirms them.
 * dispose stops synchronization and the event subscription but leaves the destroyed flag clear.
 * Only destroy, or finalization, frees the native handle, and it does so once.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid

/**
 * @suppress
 */
abstract class ProductionSiteListOC {

    // Отметить/снять отметку (UI)
    abstract fun toggle(id: UUID)

    // Синхронизировать
    abstract fun  scheduleSyncAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult

    // Подтвердить/Отменить (UI)
    abstract fun commit()

    // Установить слушатель
    abstract fun setListener(listener: ProductionSiteListOCEventListener?)

    // Отметить все
    abstract fun allCheck()

    // Прервать синхронизацию и закрыть подписку на события
    abstract fun dispose()

    /**
     * @suppress
     */
    class CppProxy internal constructor(private val nativeRef: Long) : ProductionSiteListOC() {
        // Ensures the handle is released once and, when assertions are on, catches use after
        // release.
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
             // Rejecting zero here lets every forwarding method pass nativeRef without checking it
             // again.
             if (nativeRef == 0L)  {
                 throw RuntimeException("nativeRef is zero");
             }
        }

        fun destroy() {
            // The first caller gets false and frees the handle. Any later call, including the one
            // from finalize, gets true and does nothing.
            val destroyed: Boolean = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        // Lets the garbage collector release the native side if destroy was never called.
        fun finalize() {
            destroy();
        }

        override fun toggle(id: UUID) {
            // Each forwarding method reads the flag first, but the assertion fires only with JVM
            // assertions enabled.
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_toggle(this.nativeRef, id)
        }
        private external fun native_toggle(_nativeRef: Long, id: UUID)

        override fun  scheduleSyncAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            // The AsyncResult comes straight from native code, and arcbv may be null.
            val _ret: AsyncResult = native_scheduleSyncAsync(this.nativeRef, arcbv)
            return _ret
        }
        private external fun  native_scheduleSyncAsync(_nativeRef: Long, arcbv: AsyncResultCallBackVoid?): AsyncResult

        override fun commit() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_commit(this.nativeRef)
        }
        private external fun native_commit(_nativeRef: Long)

        override fun setListener(listener: ProductionSiteListOCEventListener?) {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setListener(this.nativeRef, listener)
        }
        private external fun native_setListener(_nativeRef: Long, listener: ProductionSiteListOCEventListener?)

        override fun allCheck() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_allCheck(this.nativeRef)
        }
        private external fun native_allCheck(_nativeRef: Long)

        // Does not set destroyed, so destroy is still needed afterwards to free the handle.
        override fun dispose() {
            val destroyed: AtomicBoolean = this.destroyed;
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(this.nativeRef)
        }
        private external fun native_dispose(_nativeRef: Long)

        private external fun nativeDestroy(nativeRef: Long)
    }

    companion object
}
