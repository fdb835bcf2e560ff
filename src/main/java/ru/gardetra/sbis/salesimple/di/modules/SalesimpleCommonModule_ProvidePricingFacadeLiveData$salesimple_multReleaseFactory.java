/*
 * Supplies PricingFacadeLiveData by resolving four dependencies and passing them to the static
 * SalesimpleCommonModule.providePricingFacadeLiveData$salesimple_multRelease, rejecting a null
 * result. Because the module method is static, no module instance is stored or needed. Each get()
 * queries every provider and calls the module again, so this class never reuses a live data
 * object.
 */
package ru.gardetra.sbis.salesimple.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.declaration.salesimple.providers.SalesimpleWarehouseProvider;
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade;
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade;
import ru.gardetra.sbis.salesimple.controller.PriceListLiveData;
import ru.gardetra.sbis.salesimple.controller.PricingFacadeLiveData;

public final class SalesimpleCommonModule_ProvidePricingFacadeLiveData$salesimple_multReleaseFactory implements Factory<PricingFacadeLiveData> {
  /**
   * Yields a DependencyProvider<SimpleSaleFacade>, which goes to the module as it is. No
   * SimpleSaleFacade is obtained here, so when the facade itself is fetched is up to the module.
   */
  private final Provider<DependencyProvider<SimpleSaleFacade>> facadeProvider;

  private final Provider<PriceEntityFacade> priceEntityFacadeProvider;

  private final Provider<SalesimpleWarehouseProvider> salesimpleWarehouseProvider;

  private final Provider<PriceListLiveData> priceListLiveDataProvider;

  public SalesimpleCommonModule_ProvidePricingFacadeLiveData$salesimple_multReleaseFactory(
      Provider<DependencyProvider<SimpleSaleFacade>> facadeProvider,
      Provider<PriceEntityFacade> priceEntityFacadeProvider,
      Provider<SalesimpleWarehouseProvider> salesimpleWarehouseProvider,
      Provider<PriceListLiveData> priceListLiveDataProvider) {
    this.facadeProvider = facadeProvider;
    this.priceEntityFacadeProvider = priceEntityFacadeProvider;
    this.salesimpleWarehouseProvider = salesimpleWarehouseProvider;
    this.priceListLiveDataProvider = priceListLiveDataProvider;
  }

  @Override
  public PricingFacadeLiveData get() {
    // The providers are queried in the order of the module method's parameters, left to right. If
    // one of them throws, the build stops before the module is ever called.
    return providePricingFacadeLiveData$salesimple_multRelease(facadeProvider.get(), priceEntityFacadeProvider.get(), salesimpleWarehouseProvider.get(), priceListLiveDataProvider.get());
  }

  /**
   * Takes only providers and no module, since the method it invokes is static on
   * SalesimpleCommonModule.
   */
  public static SalesimpleCommonModule_ProvidePricingFacadeLiveData$salesimple_multReleaseFactory create(
      Provider<DependencyProvider<SimpleSaleFacade>> facadeProvider,
      Provider<PriceEntityFacade> priceEntityFacadeProvider,
      Provider<SalesimpleWarehouseProvider> salesimpleWarehouseProvider,
      Provider<PriceListLiveData> priceListLiveDataProvider) {
    return new SalesimpleCommonModule_ProvidePricingFacadeLiveData$salesimple_multReleaseFactory(facadeProvider, priceEntityFacadeProvider, salesimpleWarehouseProvider, priceListLiveDataProvider);
  }

  public static PricingFacadeLiveData providePricingFacadeLiveData$salesimple_multRelease(
      DependencyProvider<SimpleSaleFacade> facade, PriceEntityFacade priceEntityFacade,
      SalesimpleWarehouseProvider salesimpleWarehouseProvider,
      PriceListLiveData priceListLiveData) {
    // If the module returns null, checkNotNull throws with this message, so no null reaches an
    // injection site.
    return Preconditions.checkNotNull(SalesimpleCommonModule.providePricingFacadeLiveData$salesimple_multRelease(facade, priceEntityFacade, salesimpleWarehouseProvider, priceListLiveData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
