/*
 * A Dagger module that takes TimeZonesFeature from ExtraSettingsPricesDependency and provides it
 * to the graph. The provider is internal, and @JvmName pins its JVM method name to the
 * module-suffixed form.
 */
package ru.gardetra.sbis.retail.extra_settings_prices.di.view.alco_sale

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.retail.extra_settings_prices.contract.ExtraSettingsPricesDependency
import ru.gardetra.sbis.retail_decl.TimeZonesFeature

/**
 * Модуль вкладки продажи алкоголя в дополнительных настройках.
 */
@Module
class ExtraSettingsAlcoSaleViewModule {

    @Provides
    @JvmName("provideTimeZoneFeature\$extra_settings_prices_release")
    internal fun provideTimeZoneFeature(dependency: ExtraSettingsPricesDependency): TimeZonesFeature =
        dependency.timeZonesFeature
}
