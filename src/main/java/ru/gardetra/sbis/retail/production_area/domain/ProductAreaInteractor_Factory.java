/*
 * Builds ProductAreaInteractor objects for Dagger. On each get() it pulls a ProductAreaRepository
 * from the stored provider and passes it to the interactor's constructor. create() wraps a
 * provider in a new factory, and newInstance() lets callers supply the repository directly.
 */
package ru.gardetra.sbis.retail.production_area.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.production_area.data.ProductAreaRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAreaInteractor_Factory implements Factory<ProductAreaInteractor> {
  private final Provider<ProductAreaRepository> productionAreaRepositoryProvider;

  public ProductAreaInteractor_Factory(
      Provider<ProductAreaRepository> productionAreaRepositoryProvider) {
    this.productionAreaRepositoryProvider = productionAreaRepositoryProvider;
  }

  @Override
  public ProductAreaInteractor get() {
    // The provider is queried on every call, so whether interactors share a repository depends on
    // how that provider is scoped.
    return newInstance(productionAreaRepositoryProvider.get());
  }

  public static ProductAreaInteractor_Factory create(
      Provider<ProductAreaRepository> productionAreaRepositoryProvider) {
    return new ProductAreaInteractor_Factory(productionAreaRepositoryProvider);
  }

  public static ProductAreaInteractor newInstance(ProductAreaRepository productionAreaRepository) {
    return new ProductAreaInteractor(productionAreaRepository);
  }
}
