/*
 * The objects that the current workplace module gets from other modules through its plugin: the
 * common singleton component and providers for the device settings screen, the sales points
 * catalog, scanner devices and sales tile demonstrators. CurrentWorkplaceComponentProvider stores
 * it as the component's dependency.
 */
package ru.gardetra.sbis.retail.currentworkplace

import ru.gardetra.sbis.barcode_decl.barcodescanner.ScannerDevicesProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragmentProvider
import ru.gardetra.sbis.retail_decl.salesimple.providers.SalesimpleTileDemonstratorFactory

/**
 * Зависимости модуля текущего рабочего места, собранные плагином.
 */
interface CurrentWorkplacePluginInitializeDependency {
    val commonSingletonComponent: CommonSingletonComponent
    val deviceSettingsFragmentProvider: DeviceSettingsFragmentProvider
    val salesPointsCatalogFragmentProvider: SalesPointsCatalogFragmentProvider
    val scannerDevicesProvider: ScannerDevicesProvider
    val salesimpleTileDemonstratorFactory: SalesimpleTileDemonstratorFactory
}
