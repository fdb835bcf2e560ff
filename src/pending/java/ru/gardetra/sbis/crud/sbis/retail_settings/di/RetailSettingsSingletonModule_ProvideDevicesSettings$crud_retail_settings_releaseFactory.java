/*
 * Adapts RetailSettingsSingletonModule's service-provider method to Dagger's Factory interface.
 * create or the constructor keeps the module, and get forwards it to the static provide method.
 * Generated components such as DaggerRetailSettingsSingletonComponent call that static method
 * directly.
 */
package ru.gardetra.sbis.crud.sbis.retail_settings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetailSettingsSingletonModule_ProvideDevicesSettings$crud_retail_settings_releaseFactory implements Factory<DependencyProvider<RetailSettingsService>> {
  private final RetailSettingsSingletonModule module;

  public RetailSettingsSingletonModule_ProvideDevicesSettings$crud_retail_settings_releaseFactory(
      RetailSettingsSingletonModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<RetailSettingsService> get() {
    // No caching happens here: every get call runs the module method again.
    return provideDevicesSettings$crud_retail_settings_release(module);
  }

  public static RetailSettingsSingletonModule_ProvideDevicesSettings$crud_retail_settings_releaseFactory create(
      RetailSettingsSingletonModule module) {
    return new RetailSettingsSingletonModule_ProvideDevicesSettings$crud_retail_settings_releaseFactory(module);
  }

  public static DependencyProvider<RetailSettingsService> provideDevicesSettings$crud_retail_settings_release(
      RetailSettingsSingletonModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null DependencyProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesSettings$crud_retail_settings_release());
  }
}
