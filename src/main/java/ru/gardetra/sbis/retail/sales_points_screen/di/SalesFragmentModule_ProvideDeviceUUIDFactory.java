/*
 * Supplies a device UUID by passing the fragment to the module's provideDeviceUUID. get fetches
 * the fragment from its provider on each call and caches nothing, so every request asks the module
 * again.
 */
package ru.gardetra.sbis.retail.sales_points_screen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesFragmentModule_ProvideDeviceUUIDFactory implements Factory<UUID> {
  private final SalesFragmentModule module;

  private final Provider<SalesPointFragment> fragmentProvider;

  public SalesFragmentModule_ProvideDeviceUUIDFactory(SalesFragmentModule module,
      Provider<SalesPointFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UUID get() {
    return provideDeviceUUID(module, fragmentProvider.get());
  }

  public static SalesFragmentModule_ProvideDeviceUUIDFactory create(SalesFragmentModule module,
      Provider<SalesPointFragment> fragmentProvider) {
    return new SalesFragmentModule_ProvideDeviceUUIDFactory(module, fragmentProvider);
  }

  // Lets callers skip the Provider; a null from the module becomes a NullPointerException here
  // rather than a null UUID handed to the view model.
  public static UUID provideDeviceUUID(SalesFragmentModule instance,
      SalesPointFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUUID(fragment));
  }
}
