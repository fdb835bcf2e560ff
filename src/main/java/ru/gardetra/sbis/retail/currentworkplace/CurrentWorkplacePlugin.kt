/*
 * Plugin object that declares the features it needs and the one it offers. Each required type is
 * paired with a reference to its lateinit provider property. initialize reads every provider and
 * builds singletonComponent from them. The offered CurrentWorkplaceFragmentProvider is taken from
 * that component only when the api lambda runs, so the providers must be set before initialize,
 * and initialize must run before the feature is requested.
 */
package ru.gardetra.sbis.retail.currentworkplace

import ru.gardetra.sbis.barcode_decl.barcodescanner.ScannerDevicesProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.currentworkplace.di.CurrentWorkplaceComponent
import ru.gardetra.sbis.retail.currentworkplace.di.CurrentWorkplaceComponentInitializer
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent
import ru.gardetra.sbis.retail.settingscommon.feature.currentworkplace.ui.CurrentWorkplaceFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragmentProvider
import ru.gardetra.sbis.retail_decl.salesimple.providers.SalesimpleTileDemonstratorFactory

/** Фича-модуль текущее рабочее место. */
object CurrentWorkplacePlugin : BasePlugin<Unit>() {

    /**
     * Reading any of these providers before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    lateinit var settingsCommonComponentProvider: FeatureProvider<SettingsCommonComponent>

    lateinit var deviceSettingsFragmentProvider: FeatureProvider<DeviceSettingsFragmentProvider>

    lateinit var salesPointsCatalogFragmentProvider: FeatureProvider<SalesPointsCatalogFragmentProvider>

    lateinit var scannerDevicesProvider: FeatureProvider<ScannerDevicesProvider>

    lateinit var salesimpleTileDemonstratorFactoryProvider: FeatureProvider<SalesimpleTileDemonstratorFactory>

    /**
     * The lambda reads singletonComponent lazily, so declaring api does not need the component
     * yet.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CurrentWorkplaceFragmentProvider::class.java) { singletonComponent.feature }
    )

    /**
     * Each require call links a feature type to the property reference that holds its provider.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(SettingsCommonComponent::class.java, ::settingsCommonComponentProvider)
        .require(DeviceSettingsFragmentProvider::class.java, ::deviceSettingsFragmentProvider)
        .require(SalesPointsCatalogFragmentProvider::class.java, ::salesPointsCatalogFragmentProvider)
        .require(ScannerDevicesProvider::class.java, ::scannerDevicesProvider)
        .require(SalesimpleTileDemonstratorFactory::class.java, ::salesimpleTileDemonstratorFactoryProvider)
        .build()

    /**
     * Unit, so the plugin takes no customization.
     */
    override val customizationOptions = Unit

    override fun initialize() {
        // Each get below is evaluated once, when initialize builds this object.
        val dependency = object : CurrentWorkplacePluginInitializeDependency {
            override val commonSingletonComponent: CommonSingletonComponent =
                commonSingletonComponentProvider.get()
            // Qualified with the plugin name because the unqualified name would resolve to this
            // object's own property of the same name, which is being initialized and has a
            // different type.
            override val deviceSettingsFragmentProvider: DeviceSettingsFragmentProvider =
                CurrentWorkplacePlugin.deviceSettingsFragmentProvider.get()
            override val salesPointsCatalogFragmentProvider: SalesPointsCatalogFragmentProvider =
                CurrentWorkplacePlugin.salesPointsCatalogFragmentProvider.get()
            override val scannerDevicesProvider: ScannerDevicesProvider =
                CurrentWorkplacePlugin.scannerDevicesProvider.get()
            override val salesimpleTileDemonstratorFactory: SalesimpleTileDemonstratorFactory =
                CurrentWorkplacePlugin.salesimpleTileDemonstratorFactoryProvider.get()
        }
        // The settings common component is the parent, and the common singleton component is
        // fetched again here for init.
        singletonComponent =
            CurrentWorkplaceComponentInitializer(
                parentComponent = settingsCommonComponentProvider.get(),
                dependency = dependency
            ).init(commonSingletonComponentProvider.get())
    }

    /**
     * Assigned only in initialize, and reading it earlier throws.
     */
    internal lateinit var singletonComponent: CurrentWorkplaceComponent
}
