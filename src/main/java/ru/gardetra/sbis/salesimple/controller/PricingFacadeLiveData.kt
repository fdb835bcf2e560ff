package ru.gardetra.sbis.salesimple.controller

import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.declaration.salesimple.providers.SalesimpleWarehouseProvider
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade

/**
 * Класс для работы с LiveData pricing-facade.
 *
 * @param pricingFacade           ссылка на pricing-facade.
 * @param priceEntityFacade       фасад прайса.
 * @param salesimpleWarehouseProvider поставщик информации по складам.
 * @param priceListLiveData       содержит установленный прайс-лист.
 */
class PricingFacadeLiveData constructor(
    private val pricingFacade: DependencyProvider<SimpleSaleFacade>,
    private val priceEntityFacade: PriceEntityFacade,
    private val salesimpleWarehouseProvider: SalesimpleWarehouseProvider,
    private val priceListLiveData: PriceListLiveData) {

    /**
     * Возвращает LiveData прайс-листа.
     */
    fun priceListLiveData(): PriceListLiveData {
        // Returns the injected instance itself, so every caller observes the same price list.
        return priceListLiveData
    }

    /**
     * Возвращает LiveData секций номенклатуры для текущего прайс-листа.
     */
    fun nomenclatureSectionsLiveData(): NomenclatureSectionsLiveData {
        // Builds a new LiveData on every call; callers should keep the reference instead of
        // calling repeatedly.
        return NomenclatureSectionsLiveData(pricingFacade, ExcludedUuidsProvider.NONE, DependencyProvider.create { priceEntityFacade })
    }

    /**
     * Возвращает LiveData каталога номенклатур.
     */
    fun catalogLiveData(): NomenclatureCatalogLiveData {
        // Also a fresh instance per call, sharing only the facade provider and warehouse provider.
        return NomenclatureCatalogLiveData(pricingFacade, salesimpleWarehouseProvider)
    }
}
