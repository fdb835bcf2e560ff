/*
 * Gives Kotlin access to native stop-list operations through one instance obtained from native
 * code. Through it a caller can add a nomenclature and get back a UUID, open an edit binding for a
 * set of ids, and build production-site and sale-point list objects from filters. It can also
 * start asynchronous stop-list creation for catalog nomenclature ids, delete a stop list and read
 * a nomenclature's history. CppProxy forwards each call, together with its native handle, to an
 * external function and returns whatever native code gives back. The proxy owns the handle and
 * releases it exactly once, through destroy or finalization.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.common.generated.AsyncResult

abstract class StopListController {
    
    abstract fun addNomenclature(nomenclatureId: UUID): UUID
    
    abstract fun createEditModelBinding(id: ArrayList<UUID?>): StopListEditModelBinding
    
    abstract fun createProductionSiteListOC(filter: ProductionSiteListFilter): ProductionSiteListOC
    
    abstract fun createSalePointLinearListOC(filter: SalePointLinearListFilter): SalePointLinearListOC
    
    abstract fun createStopListsAsync(catalogNomIds: ArrayList<UUID?>, cb: CreateStopListsCB?): AsyncResult
    
    abstract fun deleteStopList(id: UUID)
    
    abstract fun getNomenclatureHistory(nomenclatureId: UUID): ArrayList<NomenclatureHistoryItem?>
    
    companion object {
        @JvmStatic
        external fun instance(): StopListController
        
    }
    
    /**
     * A zero handle is rejected at construction, so every live proxy refers to some native object.
     */
    class CppProxy(private val nativeRef: Long) : StopListController() {
        
        private val destroyed = AtomicBoolean(false)
        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }
        
        fun destroy() {
            // Only the first of destroy or finalize sees false here and reaches nativeDestroy. Any
            // later call skips it.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }
        
        fun finalize() {
            destroy()
        }
        
        /**
         * A non-null Kotlin UUID is passed to a native parameter typed UUID?, so only this Kotlin
         * signature keeps null out.
         */
        override fun addNomenclature(nomenclatureId: UUID): UUID {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_addNomenclature(this.nativeRef, nomenclatureId)
        }
        
        private external fun native_addNomenclature(_nativeRef: Long, nomenclatureId: UUID?): UUID
        
        override fun createEditModelBinding(id: ArrayList<UUID?>): StopListEditModelBinding {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createEditModelBinding(this.nativeRef, id)
        }
        
        private external fun native_createEditModelBinding(_nativeRef: Long, ids: ArrayList<UUID?>): StopListEditModelBinding
        
        override fun createProductionSiteListOC(filter: ProductionSiteListFilter): ProductionSiteListOC {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createProductionSiteListOC(this.nativeRef, filter)
        }
        
        private external fun native_createProductionSiteListOC(_nativeRef: Long, filter: ProductionSiteListFilter): ProductionSiteListOC
        
        override fun createSalePointLinearListOC(filter: SalePointLinearListFilter): SalePointLinearListOC {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createSalePointLinearListOC(this.nativeRef, filter)
        }
        
        private external fun native_createSalePointLinearListOC(_nativeRef: Long, filter: SalePointLinearListFilter): SalePointLinearListOC
        
        /**
         * Hands cb, which may be null, to native code along with the ids and returns the
         * AsyncResult that native code produces.
         */
        override fun createStopListsAsync(catalogNomIds: ArrayList<UUID?>, cb: CreateStopListsCB?): AsyncResult {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createStopListsAsync(this.nativeRef, catalogNomIds, cb)
        }
        
        private external fun native_createStopListsAsync(_nativeRef: Long, catalogNomIds: ArrayList<UUID?>?, cb: CreateStopListsCB?): AsyncResult
        
        /**
         * Forwards only the id and returns nothing to Kotlin.
         */
        override fun deleteStopList(id: UUID) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_deleteStopList(this.nativeRef, id)
        }
        
        private external fun native_deleteStopList(_nativeRef: Long, id: UUID?)
        
        /**
         * The history list comes back with nullable elements, so callers must handle null entries.
         */
        override fun getNomenclatureHistory(nomenclatureId: UUID): ArrayList<NomenclatureHistoryItem?> {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getNomenclatureHistory(this.nativeRef, nomenclatureId)
        }
        
        private external fun native_getNomenclatureHistory(_nativeRef: Long, nomenclatureId: UUID?): ArrayList<NomenclatureHistoryItem?>
        
        private external fun nativeDestroy(nativeRef: Long)
    }
}
