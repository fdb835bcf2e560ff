/*
 * Fetches catalog nomenclature for the cash box in three ways: by scanned barcode, by text query
 * and by pushed serial-number search events. The barcode path builds a filter and calls refresh on
 * the nomenclature facade on the io scheduler. If nothing matches, it falls back to a custom-code
 * search, then maps the results to scanned view models on the main thread. The text search is
 * blocking and must run off the main thread; it reads only the first page and derives a total
 * count from it. Serial-number results come from a sync subscription on the price entity facade
 * that lasts as long as the returned Observable.
 */
package ru.gardetra.retail.cashboxescommon.interactor

import androidx.annotation.WorkerThread
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.CashierBalancesPermissionChecker
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.model.nomenclature.SearchMerchandiseVm
import ru.gardetra.retail.cashboxescommon.search.FoundNomenclaturesMapper
import ru.gardetra.retail.cashboxescommon.search.NomenclaturesFilterFactory
import ru.gardetra.retail.common.performance.traceOperation
import ru.gardetra.retail.common.performance.traceOperationStart
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.sbis.pricing.model.EmptySyncSubscription
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import timber.log.Timber

/**
 * Интерактор получения каталога номенклатур
 */
class CatalogInteractor @Inject constructor(
    private val nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>,
    private val priceEntityFacade: DependencyProvider<PriceEntityFacade>,
    private val mapper: CatalogModelMapper,
    private val excludedUuidsProvider: ExcludedUuidsProvider,
    private val foundNomenclaturesMapper: FoundNomenclaturesMapper,
    private val nomenclaturesFilterFactory: NomenclaturesFilterFactory,
    internal val cashierBalancesPermissionChecker: CashierBalancesPermissionChecker
) {

    /**
     * Получить список позиций номенклатуры из ассортимента по штрихкоду
     */
    fun getCatalogItemsByBarcode(
        warehouseId: Long,
        barcode: String,
        pricelistId: Long? = null,
        markedGoodsParams: MarkedGoodsParams? = null,
        searchId: String? = null
    ): Single<Collection<ScannedNomenclatureVm>> {
        // A blank barcode, including a whitespace-only one, returns an empty list at once without
        // any facade call.
        if (barcode.isBlank()) return Single.just(emptyList())

        // Building the filter and calling refresh inside fromCallable defers both until
        // subscription, so they run on the io scheduler chosen at the end of the chain.
        return Single.fromCallable {
            val nomenclatureFilter = nomenclaturesFilterFactory.createFilterForSearchByBarcode(
                barcode = barcode,
                warehouseId = warehouseId,
                pricelistId = pricelistId,
                searchId = searchId
            )
            nomenclatureFacade.get().refresh(nomenclatureFilter)
        }.traceOperation("getCatalogItemsByBarcode").flatMap {
            // Only an empty barcode result triggers the second request, which treats the same
            // string as a custom code; a non-empty result is used as is.
            if (it.result.isNotEmpty()) {
                Single.just(it.result)
            } else {
                getCatalogItemsByCustomCodes(warehouseId, barcode, pricelistId)
            }
        }.map { items ->
            foundNomenclaturesMapper.mapNomenclaturesToVm(items, markedGoodsParams, emptyList())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Поиск позиций номенклатуры по пользовательским кодам
     */
    private fun getCatalogItemsByCustomCodes(
        warehouseId: Long,
        barcode: String,
        pricelistId: Long?
    ): Single<Collection<PricelistNomenclatureModel>> {
        return Single.fromCallable {
            val nomenclatureFilter = nomenclaturesFilterFactory.createFilterForSearchByCustomCodes(
                barcode = barcode,
                warehouseId = warehouseId,
                pricelistId = pricelistId
            )
            // The custom-code request gets no searchId, and its raw result goes through
            // filterByCustomCodes with the scanned string before it is returned.
            nomenclatureFacade.get().refresh(nomenclatureFilter)
        }.traceOperation("getCatalogItemsByCustomCodes").map {
            foundNomenclaturesMapper.filterByCustomCodes(it.result, barcode)
        }
    }

    /**
     * Получить список позиций из каталога по поисковому запросу [query]
     *
     * @return [Pair<Int, List<SearchMerchandiseVm>] первое - количество элементов,
     * оно запрашивается с бека, если страница заполнена, иначе соответствует размеру текущей страницы.
     * второе - список элементов
     */
    @WorkerThread
    fun getFilteredCatalogList(
        warehouseId: Long,
        query: String,
        pricelistId: Long,
        searchId: String
    ): Pair<Int?, List<SearchMerchandiseVm>> {
        // Tracing is started and finished by hand because this method is synchronous rather than a
        // Single.
        val tracer = traceOperationStart("getFilteredCatalogList")

        // Blocks the calling worker thread until the excluded folder UUIDs arrive; they are passed
        // to setExcludedFoldersUuids below.
        val folders = excludedUuidsProvider.folders.blockingGet() as ArrayList<UUID>
        val filter = PricelistNomenclatureFilter().apply {
            setSearchQuery(query)
            setSection(false)
            setWarehouseId(warehouseId)
            setPricelistId(pricelistId)
            setSearchId(searchId)
            // Requests only the first page: offset 0 and DEFAULT_PAGE_SIZE_CATALOG items.
            setNav(Navigation(0, DEFAULT_PAGE_SIZE_CATALOG))
            setExcludedFoldersUuids(folders)
            // Asks the backend for a total count, which is read from the response metadata under
            // TOTAL_KEY below.
            setCalcTotal(true)
        }
        val response = nomenclatureFacade.get().refresh(filter)

        // With a page size of 3, a response of 2 items means the page is not full, so the total is
        // 2. A response of 3 items takes the total from metadata instead, and the total is null if
        // the metadata or its total entry is missing.
        val totalCount = if (response.result.size < DEFAULT_PAGE_SIZE_CATALOG) {
            response.result.size
        } else {
            response.metadata?.get(TOTAL_KEY)?.toInt()
        }

        return Pair(
            totalCount,
            response.result.map {
                // The permission flag is read again for each item as it is mapped.
                mapper.toSearchMerchandiseVm(
                    nomenclature = it,
                    searchQuery = query,
                    hasCashiersBalancesPermission = cashierBalancesPermissionChecker.permissionGranted
                )
            }
        ).also {
            tracer.traceOperationFinish()
        }
    }

    /**
     * Подписка на результаты поиска позиций по серийному номеру
     */
    fun subscribeOnSerialNumberSearchResult() = Observable.create<SerialNumberSearchResult> { emitter ->
        val syncSubscription = priceEntityFacade.get().addSyncSubscription(object : EmptySyncSubscription() {
            // The facade calls this for each serial-number search event; one event becomes one
            // emitted result holding two view-model lists built from the same models.
            override fun OnSerialNumberSearch(model: ArrayList<PricelistNomenclatureModel>, searchString: String, searchId: String) {
                Timber.i("OnSerialNumberSearchEvent")
                emitter.onNext(
                    SerialNumberSearchResult(
                        searchMerchandiseVm = model.map {
                            CatalogModelMapper.toSearchMerchandiseVm(it, searchString, cashierBalancesPermissionChecker.permissionGranted)
                                .apply {
                                    // Both serial fields are set to the search string, so each
                                    // item records the serial number that was searched.
                                    serialNumber = searchString
                                    serialNumberForSubAccounting = searchString
                                }
                        },
                        scannedNomenclatureVm = model.map {
                            CatalogModelMapper.run { it.toScannedNomenclatureVm(null) }.apply {
                                serialNumber = searchString
                                serialNumberForSubAccounting = searchString
                            }
                        },
                        searchString = searchString,
                        searchId = searchId
                    )
                )
            }
        })
        // Disposing the Observable disables the sync subscription, so the facade callback stops
        // emitting.
        emitter.setCancellable { syncSubscription.disable() }
    }
}
