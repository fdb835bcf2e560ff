/*
 * Runs a search over pricelist nomenclatures for a given filter and returns a SearchResult.
 * instance() is supplied by native code; CppProxy forwards each search with its stored native
 * handle, which is rejected at construction if zero and released at most once by destroy() or
 * finalize().
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter

/**
 * Interface SearchFacade
 * Возвращает подклассы:
 * CppProxy
 */
abstract class SearchFacade {
    abstract fun search(
        f: PricelistNomenclatureFilter): SearchResult

    companion object {
        @JvmStatic
        external fun instance(): SearchFacade
    }

    class CppProxy(private var nativeRef: Long) : SearchFacade() {
        private val destroyed = AtomicBoolean(false)

        init {
            if (this.nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Goes straight to native_search and blocks until it returns; no state is kept on this
         * side between searches.
         */
        override fun search(
            f: PricelistNomenclatureFilter): SearchResult {
            destroyed.get()
            return native_search(nativeRef, f)
        }

        fun finalize() {
            destroy()
        }

        fun destroy() {
            // getAndSet(true) lets only the first caller reach nativeDestroy.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        private external fun native_search(
            _nativeRef: Long,
            f: PricelistNomenclatureFilter): SearchResult

        private external fun nativeDestroy(_nativeRef: Long)
    }
}
