package ru.gardetra.sbis.retail.extra_settings_prices.contract

import ru.gardetra.sbis.retail_decl.TimeZonesFeature

/**
 * Внешние зависимости модуля дополнительных настроек цен.
 */
interface ExtraSettingsPricesDependency {

    val timeZonesFeature: TimeZonesFeature
}
