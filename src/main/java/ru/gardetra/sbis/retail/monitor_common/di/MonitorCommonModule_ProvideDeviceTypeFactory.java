/*
 * Dagger factory for the device type, delivered as a UUID. Each get() pulls the current Fragment
 * from fragmentProvider and passes it to MonitorCommonModule.provideDeviceType. No null check is
 * applied, so a null UUID from the module is passed on to consumers unchanged.
 */
package ru.gardetra.sbis.retail.monitor_common.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitorCommonModule_ProvideDeviceTypeFactory implements Factory<UUID> {
  private final MonitorCommonModule module;

  private final Provider<Fragment> fragmentProvider;

  public MonitorCommonModule_ProvideDeviceTypeFactory(MonitorCommonModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public UUID get() {
    // The fragment is fetched on each call, so whichever instance the provider returns at that
    // moment is the one used.
    return provideDeviceType(module, fragmentProvider.get());
  }

  public static MonitorCommonModule_ProvideDeviceTypeFactory create(MonitorCommonModule module,
      Provider<Fragment> fragmentProvider) {
    return new MonitorCommonModule_ProvideDeviceTypeFactory(module, fragmentProvider);
  }

  @Nullable
  public static UUID provideDeviceType(MonitorCommonModule instance, Fragment fragment) {
    return instance.provideDeviceType(fragment);
  }
}
