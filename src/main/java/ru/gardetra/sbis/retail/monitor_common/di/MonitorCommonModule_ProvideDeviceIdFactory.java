/*
 * Dagger factory for the device id. Each get() pulls the current Fragment from fragmentProvider
 * and hands it to MonitorCommonModule.provideDeviceId. Unlike the string key factories, it does no
 * null check, so a null UUID from the module reaches consumers as is.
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
public final class MonitorCommonModule_ProvideDeviceIdFactory implements Factory<UUID> {
  private final MonitorCommonModule module;

  private final Provider<Fragment> fragmentProvider;

  public MonitorCommonModule_ProvideDeviceIdFactory(MonitorCommonModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public UUID get() {
    // The fragment is fetched on each call, so whichever instance the provider returns at that
    // moment is the one used.
    return provideDeviceId(module, fragmentProvider.get());
  }

  public static MonitorCommonModule_ProvideDeviceIdFactory create(MonitorCommonModule module,
      Provider<Fragment> fragmentProvider) {
    return new MonitorCommonModule_ProvideDeviceIdFactory(module, fragmentProvider);
  }

  @Nullable
  public static UUID provideDeviceId(MonitorCommonModule instance, Fragment fragment) {
    return instance.provideDeviceId(fragment);
  }
}
