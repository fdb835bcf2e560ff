/*
 * Dagger factory for the workplace id. Each get() takes the Fragment from fragmentProvider and
 * asks MonitorCommonModule.provideWorkplaceId for the value, with nothing cached between calls.
 */
package ru.gardetra.sbis.retail.monitor_common.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitorCommonModule_ProvideWorkplaceIdFactory implements Factory<Integer> {
  private final MonitorCommonModule module;

  private final Provider<Fragment> fragmentProvider;

  public MonitorCommonModule_ProvideWorkplaceIdFactory(MonitorCommonModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    // The int returned by the static method is boxed to satisfy Factory<Integer>.
    return provideWorkplaceId(module, fragmentProvider.get());
  }

  public static MonitorCommonModule_ProvideWorkplaceIdFactory create(MonitorCommonModule module,
      Provider<Fragment> fragmentProvider) {
    return new MonitorCommonModule_ProvideWorkplaceIdFactory(module, fragmentProvider);
  }

  // Returns a primitive int, so this path never hands a null to consumers.
  public static int provideWorkplaceId(MonitorCommonModule instance, Fragment fragment) {
    return instance.provideWorkplaceId(fragment);
  }
}
