/*
 * Exposes the module's provideDeviceId as a Dagger factory of Integer. Each get() asks the
 * fragment provider for the current ProductionAreaFragment. It passes that fragment, with the
 * stored module, to the static provideDeviceId, which delegates to the module method.
 */
package ru.gardetra.sbis.retail.production_area.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductionAreaModule_ProvideDeviceIdFactory implements Factory<Integer> {
  private final ProductionAreaModule module;

  private final Provider<ProductionAreaFragment> fragmentProvider;

  public ProductionAreaModule_ProvideDeviceIdFactory(ProductionAreaModule module,
      Provider<ProductionAreaFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return provideDeviceId(module, fragmentProvider.get());
  }

  public static ProductionAreaModule_ProvideDeviceIdFactory create(ProductionAreaModule module,
      Provider<ProductionAreaFragment> fragmentProvider) {
    return new ProductionAreaModule_ProvideDeviceIdFactory(module, fragmentProvider);
  }

  // Returns a primitive int, which get() boxes into the Integer the Factory type requires.
  public static int provideDeviceId(ProductionAreaModule instance,
      ProductionAreaFragment fragment) {
    return instance.provideDeviceId(fragment);
  }
}
