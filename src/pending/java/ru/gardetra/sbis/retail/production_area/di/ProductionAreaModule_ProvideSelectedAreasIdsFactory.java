/*
 * Exposes the module's provideSelectedAreasIds as a Dagger factory of List<String>. Each get()
 * fetches the current ProductionAreaFragment from its provider. It hands that fragment, with the
 * stored module, to the static provideSelectedAreasIds.
 */
package ru.gardetra.sbis.retail.production_area.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductionAreaModule_ProvideSelectedAreasIdsFactory implements Factory<List<String>> {
  private final ProductionAreaModule module;

  private final Provider<ProductionAreaFragment> fragmentProvider;

  public ProductionAreaModule_ProvideSelectedAreasIdsFactory(ProductionAreaModule module,
      Provider<ProductionAreaFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<String> get() {
    return provideSelectedAreasIds(module, fragmentProvider.get());
  }

  public static ProductionAreaModule_ProvideSelectedAreasIdsFactory create(
      ProductionAreaModule module, Provider<ProductionAreaFragment> fragmentProvider) {
    return new ProductionAreaModule_ProvideSelectedAreasIdsFactory(module, fragmentProvider);
  }

  public static List<String> provideSelectedAreasIds(ProductionAreaModule instance,
      ProductionAreaFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of this binding never receive a null list. An empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedAreasIds(fragment));
  }
}
