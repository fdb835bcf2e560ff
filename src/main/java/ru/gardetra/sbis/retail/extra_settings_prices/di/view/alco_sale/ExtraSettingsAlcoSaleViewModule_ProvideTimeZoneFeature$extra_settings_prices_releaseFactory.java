/*
 * Supplies the TimeZonesFeature for the alco sale settings view by handing the
 * ExtraSettingsPricesDependency to ExtraSettingsAlcoSaleViewModule. The Factory form waits until
 * get() to fetch the dependency, while the static method serves callers that already hold both the
 * module and the dependency. The static method calls the module method by its full
 * $extra_settings_prices_release name, so renaming either one breaks the link.
 */
package ru.gardetra.sbis.retail.extra_settings_prices.di.view.alco_sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.extra_settings_prices.contract.ExtraSettingsPricesDependency;
import ru.gardetra.sbis.retail_decl.TimeZonesFeature;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExtraSettingsAlcoSaleViewModule_ProvideTimeZoneFeature$extra_settings_prices_releaseFactory implements Factory<TimeZonesFeature> {
  private final ExtraSettingsAlcoSaleViewModule module;

  private final Provider<ExtraSettingsPricesDependency> dependencyProvider;

  public ExtraSettingsAlcoSaleViewModule_ProvideTimeZoneFeature$extra_settings_prices_releaseFactory(
      ExtraSettingsAlcoSaleViewModule module,
      Provider<ExtraSettingsPricesDependency> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TimeZonesFeature get() {
    // The dependency is fetched on every call, so successive get() calls see whatever instance the
    // dependency provider returns each time.
    return provideTimeZoneFeature$extra_settings_prices_release(module, dependencyProvider.get());
  }

  public static ExtraSettingsAlcoSaleViewModule_ProvideTimeZoneFeature$extra_settings_prices_releaseFactory create(
      ExtraSettingsAlcoSaleViewModule module,
      Provider<ExtraSettingsPricesDependency> dependencyProvider) {
    return new ExtraSettingsAlcoSaleViewModule_ProvideTimeZoneFeature$extra_settings_prices_releaseFactory(module, dependencyProvider);
  }

  public static TimeZonesFeature provideTimeZoneFeature$extra_settings_prices_release(
      ExtraSettingsAlcoSaleViewModule instance, ExtraSettingsPricesDependency dependency) {
    // A null TimeZonesFeature from the module throws NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeZoneFeature$extra_settings_prices_release(dependency));
  }
}
