/*
 * Loads price-list nomenclature through the platform controller facade and turns it into catalog
 * UI items. refreshRx runs the blocking facade call inside a Single. The CatalogFilter is first
 * converted into a controller filter. The returned page is then wrapped in a ListResultWrapper,
 * and each controller model in it is mapped to a CatalogItemData.
 */
package ru.gardetra.sbis.catalog.view.retail

import android.content.Context

import io.reactivex.Single

import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.data.items.CatalogFilter
import ru.gardetra.sbis.catalog_common.data.items.toUI
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeMapper
import ru.gardetra.sbis.commonstorekeeper.data.Filter
import ru.gardetra.sbis.controller_utils.PlatformInitializer
import ru.gardetra.sbis.declaration.catalog.CatalogItemData
import ru.gardetra.sbis.declaration.catalog.ListResultWrapper
import ru.gardetra.sbis.pricing.generated.ListResultOfPricelistNomenclatureModel
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFacade
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel

/**
 * Реализация [PriceListNomenclatureDataSource]
 */
class PriceListNomenclatureDataSourceImpl(appContext: Context) : PriceListNomenclatureDataSource {

    /**
     * The lazy block initializes the platform for the context before obtaining the facade
     * instance, and runs only once, on the first facade access inside the Single's callable.
     */
    private val facade: PricelistNomenclatureFacade by lazy {
        PlatformInitializer.init(appContext)
        PricelistNomenclatureFacade.instance()
    }

    /** @SelfDocumented */
    override fun refreshRx(filter: CatalogFilter): Single<ListResultWrapper<CatalogItemData>> {
        return Single.fromCallable {
            // useList chooses between the facade's list and refresh calls, and both receive the
            // same converted filter.
            val model = if (filter.useList) facade.list(filter.toPriceListFilter()) else facade.refresh(filter.toPriceListFilter())
            model.toCatalogUi()
        }
    }

    /**
     * Преобразование ui фильтра модели в контроллер фильтр
     */
    private fun CatalogFilter.toPriceListFilter(): PricelistNomenclatureFilter = PricelistNomenclatureFilter().also {
        // In SEARCH state the parent restriction is turned off so the text query is not limited to
        // one section; otherwise results are limited to parentId.
        val isSearch = state == Filter.State.SEARCH
        it.searchQuery = byText
        if (isSearch) {
            it.byParentId = false
            it.isSection = false
        } else {
            it.byParentId = true
            it.parentSectionId = parentId
        }
        it.pricelistId = priceListId
        // An explicit warehouse filter wins, and the balance warehouse is only the fallback; if
        // both are null, no warehouse is set.
        it.warehouseId = byWarehouseId ?: withBalanceFor
        // The page index is offset divided by count, e.g. offset 40 with count 20 gives page 2,
        // and an offset that is not a multiple of count falls into the page that contains it.
        it.nav = Navigation((offset / count).toInt(), count.toInt())
    }

    /**
     * Преобразование результата контроллера в список ui моделей
     */
    private fun ListResultOfPricelistNomenclatureModel.toCatalogUi(): ListResultWrapper<CatalogItemData> {
        val list = result.map { model -> model.toCatalogItem() }
        // The haveMore flag and metadata from the controller pass through unchanged.
        return ListResultWrapper(list,  haveMore,null,metadata)
    }

    /**
     * Преобразование модели из контроллера в ui модель
     */
    private fun PricelistNomenclatureModel.toCatalogItem(): CatalogItemData = CatalogItemData(
        uuid = catalogUuid ?: modelUuid!!,
        recordId = recordId,
        balanceDocumentId = null,
        name = name,
        isSection = isSection,
        balance = balance?.toDouble(),
        fractionAbbreviations = fractionAbbreviations,
        price = price?.toDouble(),
        priceLabel = null,
        packingId = packingId,
        packingCapacity = capacity?.toDouble(),
        alcoholicVolume = alcoVolume?.toDouble(),
        frozenUuid = null,
        markingCode = customCodes?.firstOrNull(),
        article = article,
        type = nomType?.let { NomenclatureTypeMapper.toNomTypeData(it) },
        mpGroupUi = mpGroup?.toUI(),
        lastUsagoDate = null,
        promoTags = null
    )
}
