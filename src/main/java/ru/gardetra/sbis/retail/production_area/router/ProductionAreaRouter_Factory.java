/*
 * Builds a ProductionAreaRouter around the fragment, either through get, which reads the fragment
 * from the supplied provider, or through the static newInstance for callers that already hold the
 * fragment.
 */
package ru.gardetra.sbis.retail.production_area.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductionAreaRouter_Factory implements Factory<ProductionAreaRouter> {
  private final Provider<ProductionAreaFragment> productionAreaFragmentProvider;

  public ProductionAreaRouter_Factory(
      Provider<ProductionAreaFragment> productionAreaFragmentProvider) {
    this.productionAreaFragmentProvider = productionAreaFragmentProvider;
  }

  @Override
  public ProductionAreaRouter get() {
    // Every get makes a new router; in this component that happens once, because the view model
    // that consumes it is memoized.
    return newInstance(productionAreaFragmentProvider.get());
  }

  public static ProductionAreaRouter_Factory create(
      Provider<ProductionAreaFragment> productionAreaFragmentProvider) {
    return new ProductionAreaRouter_Factory(productionAreaFragmentProvider);
  }

  public static ProductionAreaRouter newInstance(ProductionAreaFragment productionAreaFragment) {
    return new ProductionAreaRouter(productionAreaFragment);
  }
}
