/*
 * Dagger factory that yields the auth dialog result key string from MonitorCommonModule on each
 * get() call by delegating to the static provide method. Preconditions.checkNotNullFromProvides
 * turns a null from the module into a NullPointerException, so consumers only ever receive a
 * non-null String.
 */
package ru.gardetra.sbis.retail.monitor_common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitorCommonModule_ProvideAuthDialogResultKeyFactory implements Factory<String> {
  private final MonitorCommonModule module;

  public MonitorCommonModule_ProvideAuthDialogResultKeyFactory(MonitorCommonModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAuthDialogResultKey(module);
  }

  public static MonitorCommonModule_ProvideAuthDialogResultKeyFactory create(
      MonitorCommonModule module) {
    return new MonitorCommonModule_ProvideAuthDialogResultKeyFactory(module);
  }

  public static String provideAuthDialogResultKey(MonitorCommonModule instance) {
    // No caching happens here; every call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDialogResultKey());
  }
}
