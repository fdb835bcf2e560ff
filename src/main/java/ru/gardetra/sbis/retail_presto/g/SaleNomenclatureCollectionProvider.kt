/*
 * Offers one query, get, that takes a filter and a pagination anchor and returns a collection of
 * basic sale nomenclatures. instance() is answered by native code, and CppProxy holds a non-zero
 * native handle, passes it to every get, and releases it at most once via destroy(), called
 * directly or from finalize().
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Interface SaleNomenclatureCollectionProvider
 * Возвращает подклассы:
 * CppProxy
 */
abstract class SaleNomenclatureCollectionProvider {
    abstract fun get(
        f: SaleNomenclatureCollectionFilter,
        p: PaginationOfSaleNomenclatureCollectionAnchor): CollectionOfBasicSaleNomenclature

    companion object {
        @JvmStatic
        external fun instance(): SaleNomenclatureCollectionProvider
    }

    class CppProxy(private var nativeRef: Long) : SaleNomenclatureCollectionProvider() {
        private val destroyed = AtomicBoolean(false)

        init {
            if (this.nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Blocks the caller until native_get returns; the result is passed back unchanged.
         */
        override fun get(
            f: SaleNomenclatureCollectionFilter,
            p: PaginationOfSaleNomenclatureCollectionAnchor): CollectionOfBasicSaleNomenclature {
            destroyed.get()
            return native_get(nativeRef, f, p)
        }

        fun finalize() {
            destroy()
        }

        /**
         * Only the first call flips the flag from false and so reaches nativeDestroy; repeated or
         * concurrent calls do nothing.
         */
        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        private external fun native_get(
            _nativeRef: Long,
            f: SaleNomenclatureCollectionFilter,
            p: PaginationOfSaleNomenclatureCollectionAnchor): CollectionOfBasicSaleNomenclature

        private external fun nativeDestroy(_nativeRef: Long)
    }
}
