/*
 * Dagger module that assembles PricingFacadeLiveData from the simple-sale facade provider, the
 * price entity facade, the warehouse provider and a PriceListLiveData. The price list holder
 * passed in here is the one PricingFacadeLiveData later exposes through priceListLiveData(), and
 * PriceBlocksFragment writes its id there.
 */
package ru.gardetra.sbis.salesimple.di.modules

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.declaration.salesimple.providers.SalesimpleWarehouseProvider
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade
import ru.gardetra.sbis.salesimple.controller.PriceListLiveData
import ru.gardetra.sbis.salesimple.controller.PricingFacadeLiveData

/**
 * Общие зависимости упрощённой продажи.
 */
@Module
object SalesimpleCommonModule {

    /**
     * The JVM name is fixed explicitly because the function is internal; the same name appears in
     * the factory class that PriceBlocksFragment calls directly.
     */
    @Provides
    @JvmStatic
    @JvmName("providePricingFacadeLiveData\$salesimple_multRelease")
    internal fun providePricingFacadeLiveData(
        facade: DependencyProvider<SimpleSaleFacade>,
        priceEntityFacade: PriceEntityFacade,
        salesimpleWarehouseProvider: SalesimpleWarehouseProvider,
        priceListLiveData: PriceListLiveData
    ): PricingFacadeLiveData = PricingFacadeLiveData(facade, priceEntityFacade, salesimpleWarehouseProvider, priceListLiveData)
}
