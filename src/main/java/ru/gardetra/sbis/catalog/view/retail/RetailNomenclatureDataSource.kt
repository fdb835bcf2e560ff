/*
 * Loads catalog pages for the retail price list. A CatalogFilter is translated into a
 * PricelistNomenclatureFilter and passed to the nomenclature facade. Each returned model is
 * converted to CatalogItemData, and the more-pages flag is kept. The facade is fetched lazily on
 * the first load, and each call waits until the returned Single is subscribed.
 */
package ru.gardetra.sbis.catalog.view.retail

import io.reactivex.Single
import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.data.items.CatalogFilter
import ru.gardetra.sbis.catalog_common.data.items.toController
import ru.gardetra.sbis.catalog_common.data.items.toUI
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeMapper
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper
import ru.gardetra.sbis.commonstorekeeper.data.Filter
import ru.gardetra.sbis.model.generated.SortMode
import ru.gardetra.sbis.pricing.generated.ListResultOfPricelistNomenclatureModelMapOfStringString
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

class RetailNomenclatureDataSource :
    PriceListNomenclatureDataSource {

    private val facade by lazy { CommonNomenclatureFacade.instance() }

    private fun PricelistNomenclatureModel.toCatalogItem() : CatalogItemData =
        CatalogItemData(
            catalogUuid = catalogUuid ?: modelUuid!!,
            modelId = recordId,
            null,
            name = name,
            isSection = isSection,
            balance = balance?.toDouble(),
            unitName = fractionAbbreviations,
            price = price?.toDouble(),
            null,
            null,
            packingId = packingId,
            boxQty = capacity?.toDouble(),
            alcoVolume = alcoVolume?.toDouble(),
            null,
            customMarkType = customCodes?.firstOrNull(),
            article = article,
            nomType = nomType?.let { NomenclatureTypeMapper.toNomTypeData(it) },
            mpGroup = mpGroup?.toUI(),
            null,
            null,
            nomUuid = catalogNomId,
            pnRecordId = pnRecordId,
        )

    private fun ListResultOfPricelistNomenclatureModelMapOfStringString.toCatalogUi(): ListResultWrapper<CatalogItemData> =
        ListResultWrapper(
            result.mapTo(ArrayList()) { it.toCatalogItem() },
            haveMore,
            null
        )

    private fun CatalogFilter.toPriceListFilter(): PricelistNomenclatureFilter =
        PricelistNomenclatureFilter().apply {
            // A search clears byParentId and section and leaves the parent ids unset. Browsing
            // sets byParentId and passes the parent section's id and uuid.
            val isSearch: Boolean = this@toPriceListFilter.state == Filter.State.SEARCH
            searchQuery = this@toPriceListFilter.byText
            if (isSearch) {
                byParentId = false
                section = false
            } else {
                byParentId = true
                parentSectionId = this@toPriceListFilter.parentId
                parentSectionUuid = this@toPriceListFilter.parentUuid
            }
            pricelistId = this@toPriceListFilter.priceListId
            // An explicit warehouse filter takes precedence over the warehouse used for balances.
            warehouseId = this@toPriceListFilter.byWarehouseId ?: this@toPriceListFilter.withBalanceFor
            // A null exclusion list and a null sort become an empty list and a default SortMode,
            // so neither is sent as null.
            excludedFoldersUuids = this@toPriceListFilter.excludedFoldersList ?: ArrayList()
            sort = this@toPriceListFilter.sort?.toController() ?: SortMode()
            // The offset becomes a page number by integer division. Offset 40 with count 20 gives
            // page 2 of size 20, and offset 30 gives page 1.
            nav = Navigation(
                (this@toPriceListFilter.offset / this@toPriceListFilter.count).toInt(), this@toPriceListFilter.count.toInt()
            )
        }

    override fun refreshRx(filter: CatalogFilter): Single<ListResultWrapper<CatalogItemData>> =
        Single.fromCallable {
            // useList selects facade.list over facade.refresh. Both take the same converted
            // filter, and both results go through the same mapping.
            val response =
                if (filter.useList) {
                    facade.list(filter.toPriceListFilter())
                } else {
                    facade.refresh(filter.toPriceListFilter())
                }
            response.toCatalogUi()
        }
}
