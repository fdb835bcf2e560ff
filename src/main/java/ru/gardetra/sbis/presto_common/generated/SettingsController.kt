/*
 * Gives Kotlin access to the sale-point settings of a native core through a single instance
 * obtained from native code. The abstract class fixes the API. CppProxy implements each call by
 * passing its native handle and the arguments to a matching external function. Through these calls
 * it gets back collection objects and the selected sale-point ids, and it registers a change
 * listener on the native side. Each proxy owns its handle until destroy releases it once, and
 * finalization calls destroy for proxies that were never destroyed explicitly.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class SettingsController {
    
    abstract var salePoints: ArrayList<UUID?>
    
    abstract fun createCheckedSalePointsCollection(): SettingsSalePointListOC
    
    abstract fun createSalePointsCollection(id: UUID?): SettingsSalePointListOC
    
    abstract fun setSalePointsChangesListener(listener: ModelChangesListener?)
    
    companion object {
        @JvmStatic
        external fun instance(): SettingsController
        
    }
    
    /**
     * Wraps a non-zero native handle. Every call must happen before destroy, because destroy
     * releases that handle.
     */
    class CppProxy(private val nativeRef: Long) : SettingsController() {
        
        private val destroyed = AtomicBoolean(false)
        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }
        
        fun destroy() {
            // getAndSet(true) returns the previous flag, so only the first call reaches
            // nativeDestroy. For example, destroy followed by finalize releases the handle once,
            // and a second destroy does nothing.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }
        
        fun finalize() {
            destroy()
        }
        
        override fun createCheckedSalePointsCollection(): SettingsSalePointListOC {
            // This guard runs only when the JVM has assertions enabled. The same check precedes
            // every proxied call in this class.
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createCheckedSalePointsCollection(this.nativeRef)
        }
        
        private external fun native_createCheckedSalePointsCollection(_nativeRef: Long): SettingsSalePointListOC
        
        override fun createSalePointsCollection(id: UUID?): SettingsSalePointListOC {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createSalePointsCollection(this.nativeRef, id)
        }
        
        private external fun native_createSalePointsCollection(_nativeRef: Long, id: UUID?): SettingsSalePointListOC
        
        override var salePoints: ArrayList<UUID?>
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getSalePoints(this.nativeRef)
            }
            set(salePoints) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setSalePoints(this.nativeRef, salePoints)
            }
        
        private external fun native_getSalePoints(_nativeRef: Long): ArrayList<UUID?>
        private external fun native_setSalePoints(_nativeRef: Long, salePoints: ArrayList<UUID?>)
        
        override fun setSalePointsChangesListener(listener: ModelChangesListener?) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_setSalePointsChangesListener(this.nativeRef, listener)
        }
        
        private external fun native_setSalePointsChangesListener(_nativeRef: Long, listener: ModelChangesListener?)
        
        private external fun nativeDestroy(nativeRef: Long)
    }
}
