/*
 * Supplies ProductionAreaScreenArgs by passing the current fragment to the module's
 * provideWorkplaceId method on each request. The component gives it the fragment provider, and the
 * view-model factory consumes the result.
 */
package ru.gardetra.sbis.retail.production_area.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment;
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductionAreaModule_ProvideWorkplaceIdFactory implements Factory<ProductionAreaScreenArgs> {
  private final ProductionAreaModule module;

  private final Provider<ProductionAreaFragment> fragmentProvider;

  public ProductionAreaModule_ProvideWorkplaceIdFactory(ProductionAreaModule module,
      Provider<ProductionAreaFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductionAreaScreenArgs get() {
    // No caching: each get reads the fragment again and calls the module method again.
    return provideWorkplaceId(module, fragmentProvider.get());
  }

  public static ProductionAreaModule_ProvideWorkplaceIdFactory create(ProductionAreaModule module,
      Provider<ProductionAreaFragment> fragmentProvider) {
    return new ProductionAreaModule_ProvideWorkplaceIdFactory(module, fragmentProvider);
  }

  public static ProductionAreaScreenArgs provideWorkplaceId(ProductionAreaModule instance,
      ProductionAreaFragment fragment) {
    // A null return from the module method becomes an exception here, so a null never reaches the
    // view model's screen arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkplaceId(fragment));
  }
}
