package ru.gardetra.retail.cashboxescommon.di

import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.manage_features.domain.ManageFeaturesFeature
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.sales_points_catalog.ui.SalesPointsCatalogFragmentProvider
import ru.gardetra.sbis.retail_decl.TimeZonesFeature
import ru.gardetra.sbis.retail_decl.salesimple.providers.SalesimpleEventsProvider
import ru.gardetra.sbis.retail_decl.salesimple.providers.SalesimpleUiProvider
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.version_checker_decl.VersionManager

/**
 * Интерфейс зависимостей модуля CashboxesCommon.
 */
interface CashboxesCommonDependency :
    SalesPointsCatalogFragmentProvider,
    DeviceSettingsFragmentProvider,
    SalesimpleUiProvider,
    ExcludedUuidsProvider,
    SalesimpleEventsProvider,
    LoginInterface,
    ManageFeaturesFeature,
    TimeZonesFeature {

    /**
     * Фича "Сканирование штрихкодов".
     */
    fun getBarcodeFeature(): BarcodeFeature

    /**
     * Фича "Оставить отзыв".
     */
    fun getReviewFeature(): ReviewFeature

    /**
     * Фича "Менеджер версий приложения".
     */
    fun getVersionManager(): VersionManager
}
