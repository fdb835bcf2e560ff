/*
 * Represents a natively backed list of sale points for settings, created from a parent id and a
 * flag that puts checked items first. Callers attach a listener for change events, request syncs
 * that report back through an AsyncResult and a callback, and call dispose when they are done.
 * CppProxy forwards each call with its native handle and releases that handle once, through
 * destroy or finalization.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid

abstract class SettingsSalePointListOC {
    
    abstract fun dispose()
    
    abstract fun scheduleSyncAsync(callback: AsyncResultCallBackVoid?): AsyncResult
    
    abstract fun setListener(listener: SettingsSalePointListOCEventListener?)
    
    companion object {
        @JvmStatic
        external fun create(id: UUID?, filterCheckedFirst: Boolean): SettingsSalePointListOC
        
    }
    
    class CppProxy(private val nativeRef: Long) : SettingsSalePointListOC() {
        
        private val destroyed = AtomicBoolean(false)
        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }
        
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }
        
        fun finalize() {
            destroy()
        }
        
        /**
         * dispose is a native call separate from destroy. It does not set the destroyed flag, so
         * destroy or finalize still releases the proxy's handle afterwards.
         */
        override fun dispose() {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_dispose(this.nativeRef)
        }
        
        private external fun native_dispose(_nativeRef: Long)
        
        override fun scheduleSyncAsync(callback: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_scheduleSyncAsync(this.nativeRef, callback)
        }
        
        private external fun native_scheduleSyncAsync(_nativeRef: Long, callback: AsyncResultCallBackVoid?): AsyncResult
        
        override fun setListener(listener: SettingsSalePointListOCEventListener?) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setListener(this.nativeRef, listener)
        }
        
        private external fun native_setListener(_nativeRef: Long, listener: SettingsSalePointListOCEventListener?)
        
        private external fun nativeDestroy(nativeRef: Long)
    }
}
