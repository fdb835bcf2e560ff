/*
 * Declares the operations on a sale-point tree: folding and toggling a node by UUID, committing,
 * setting or clearing an observer, scheduling a sync and disposing. CppProxy implements each one
 * by handing its long native handle and the arguments to a matching external function, so every
 * change is made in native code reached through JNI. The proxy rejects a zero handle when it is
 * built and asserts before each call that destroy has not run. The handle is freed at most once,
 * by destroy or by finalize.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Тип: SalePointTreeOC
 *
 */
abstract class SalePointTreeOC {

    abstract fun fold(id: UUID)

    abstract fun toggle(id: UUID)

    abstract fun commit()

    abstract fun setObserver(observer: SalePointTreeObserver?)


    abstract fun dispose()

    abstract fun scheduleSync()

    companion object



    internal class CppProxy internal constructor(
        private var nativeRef: Long
    ) : SalePointTreeOC(
        ) {

        /**
         * getAndSet in destroy lets only the first caller reach nativeDestroy, so finalize after
         * an explicit destroy does nothing.
         */
        private var destroyed = AtomicBoolean(false)

        init {
            if (this.nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }



        /**
         * Passes only the id; the native side decides what fold does to the tree.
         */
        override fun fold(id: UUID) {
            // This check runs only when the JVM has assertions enabled.
            assert(!destroyed.get())
            native_fold(this.nativeRef, id)
        }

        override fun toggle(id: UUID) {
            assert(!destroyed.get())
            native_toggle(this.nativeRef, id)
        }

        override fun commit() {
            assert(!destroyed.get())
            native_commit(this.nativeRef)
        }

        override fun setObserver(observer: SalePointTreeObserver?) {
            assert(!destroyed.get())
            native_setObserver(this.nativeRef, observer)
        }


        /**
         * Calls native dispose without setting destroyed, so later calls still pass the assertion,
         * and destroy still frees the handle through nativeDestroy.
         */
        override fun dispose() {
            assert(!destroyed.get())
            native_dispose(this.nativeRef)
        }

        override fun scheduleSync() {
            assert(!destroyed.get())
            native_scheduleSync(this.nativeRef)
        }

        /**
         * Finalization by the garbage collector runs destroy, so the handle is freed even if no
         * one called destroy.
         */
        fun finalize() = destroy()

        fun destroy() {
            if (destroyed.getAndSet(true)) return
            nativeDestroy(nativeRef)
        }

        private external fun nativeDestroy(nativeRef: Long)

        private external fun native_fold(
            nativeRef: Long,
            id: UUID
        )

        private external fun native_toggle(
            nativeRef: Long,
            id: UUID
        )

        private external fun native_commit(
            nativeRef: Long
        )

        private external fun native_setObserver(
            nativeRef: Long,
            observer: SalePointTreeObserver?
        )

        private external fun native_dispose(
            nativeRef: Long
        )

        private external fun native_scheduleSync(
            nativeRef: Long
        )

    }
}
