/*
 * Declares a list of stop-list items that can be filtered, checked and synchronised, with its
 * state and logic held in native code. An instance comes from the JNI factory create, and a
 * nullable StopListOCObserver is handed to it through setObserver. CppProxy stores the native
 * handle, rejects zero, forwards every call together with that handle, and frees the handle once,
 * through destroy or finalization.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

abstract class StopListOC {
    companion object {
        @JvmStatic
        external fun create() : StopListOC
    }

    abstract fun applyFilter(filter: String)

    abstract fun getCheckedItems(): ArrayList<java.util.UUID>

    abstract fun check(id: java.util.UUID)

    abstract fun clearChecked()

    abstract fun setObserver(observer: StopListOCObserver?)

    abstract fun next()

    abstract fun scheduleSync()

    /**
     * dispose is an ordinary forwarded call, separate from CppProxy.destroy: it neither sets the
     * destroyed flag nor frees the handle.
     */
    abstract fun dispose()

    class CppProxy : StopListOC
    {
        private val nativeRef : Long
        private val destroyed : AtomicBoolean = AtomicBoolean(false)
        constructor(nativeRef: Long) {
            this.nativeRef = nativeRef
            if (this.nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        fun finalize() { destroy() }

        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            // Only the first of destroy and finalize gets false back from getAndSet, so
            // nativeDestroy runs at most once.
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        private external fun nativeDestroy(nativeRef: Long)

        // The parameter is named pattern here and filter in the base declaration; positional calls
        // behave the same either way.
        override fun applyFilter(pattern: String)
        {
            native_applyFilter(this.nativeRef,pattern)
        }
        private external fun native_applyFilter(_nativeRef: Long,filter: String)

        override fun getCheckedItems(): ArrayList<java.util.UUID> {
            val _result = native_getCheckedItems(this.nativeRef)
            return _result
        }
        private external fun native_getCheckedItems(_nativeRef: Long): ArrayList<java.util.UUID>

        override fun check(id: java.util.UUID)
        {
            native_check(this.nativeRef,id)
        }
        private external fun native_check(_nativeRef: Long,id: java.util.UUID)

        override fun clearChecked()
        {
            native_clearChecked(this.nativeRef)
        }
        private external fun native_clearChecked(_nativeRef: Long)

        override fun setObserver(observer: StopListOCObserver?)
        {
            native_setObserver(this.nativeRef,observer)
        }
        private external fun native_setObserver(_nativeRef: Long,observer: StopListOCObserver?)

        override fun next()
        {
            native_next(this.nativeRef)
        }
        private external fun native_next(_nativeRef: Long)

        override fun scheduleSync()
        {
            native_scheduleSync(this.nativeRef)
        }
        private external fun native_scheduleSync(_nativeRef: Long)

        override fun dispose()
        {
            native_dispose(this.nativeRef)
        }
        private external fun native_dispose(_nativeRef: Long)
    }

}
