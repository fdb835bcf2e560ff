package ru.gardetra.retail.cashboxescommon.search

import javax.inject.Inject
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter

/** Дефолтное значение размера страницы */
private const val DEFAULT_PAGE_SIZE_CATALOG_CUSTOM_CODE = 20

/** Фабрика фильтров для поиска номенклатуры */
class NomenclaturesFilterFactory @Inject constructor() {

    /**
     * Возвращает фильтр для поиска по штрихкоду, марке товара или маркировке
     *
     * @param warehouseId склад, на котором искать
     * @param pricelistId выбранный прайслист
     */
    fun createFilterForSearchByBarcode(
        searchId: String?,
        barcode: String,
        searchQuery: String? = null,
        conditionalMarkCode: String? = null,
        warehouseId: Long,
        pricelistId: Long?
    ) = PricelistNomenclatureFilter().also { pricelistNomenclatureFilter ->
        pricelistNomenclatureFilter.searchId = searchId
        // The code goes into barcode, and the optional free text goes into searchQuery.
        pricelistNomenclatureFilter.barcode = barcode
        pricelistNomenclatureFilter.searchQuery = searchQuery
        pricelistNomenclatureFilter.conditionalMarkCode = conditionalMarkCode
        pricelistNomenclatureFilter.warehouseId = warehouseId
        pricelistNomenclatureFilter.pricelistId = pricelistId
        // Only this filter asks for batch search by marked code.
        pricelistNomenclatureFilter.searchBatchesByMarkedCode = true
    }

    /**
     * @param warehouseId см [createFilterForSearchByBarcode]
     * @param pricelistId см [createFilterForSearchByBarcode]
     */
    fun createFilterForSearchByCustomCodes(barcode: String, warehouseId: Long, pricelistId: Long?) =
        PricelistNomenclatureFilter().also {
            // Here the code is sent as searchQuery, not as barcode, and no batch search by marked
            // code is requested.
            it.searchQuery = barcode
            it.warehouseId = warehouseId
            it.pricelistId = pricelistId
            // Only this filter sets paging, with DEFAULT_PAGE_SIZE_CATALOG_CUSTOM_CODE as the
            // size.
            it.nav = Navigation(0, DEFAULT_PAGE_SIZE_CATALOG_CUSTOM_CODE.toLong())
        }
}
