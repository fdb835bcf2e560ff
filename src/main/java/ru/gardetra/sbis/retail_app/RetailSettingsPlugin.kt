/*
 * Exposes the shared dependencies of the settings modules through api and declares the five
 * features it needs through dependency; initialize() does nothing. settingsCommonTopComponent
 * builds each settings section's fragment on request. The add-device and device-list screens
 * receive callbacks that choose a production or client monitor card by device kind. The sales
 * point list and workplaces components are built lazily, and the workplaces component reads
 * RetailAppPlugin's components, so it must first be read after RetailAppPlugin.initialize(). The
 * shared NetworkUtils always comes from RetailAppPlugin's common component.
 */
package ru.gardetra.sbis.retail_app

import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent
import ru.gardetra.sbis.retail.taxeditkkm.TaxEditKkmFeatureImpl
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature
import android.content.Context
import androidx.fragment.app.Fragment
import logging.settings.presentation.LoggingSettingsFragment
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.DeviceIdRepositoryImpl
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepositoryImpl
import ru.gardetra.sbis.retail.settingscommontop.ui.WorkplacesHostFragment
import ru.gardetra.sbis.retail.workplaces.contract.WorkplacesDependency
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponent
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponentImpl
import ru.gardetra.sbis.retail.workplaces.presentation.view.WorkplacesFragment
import ru.gardetra.sbis.barcode_decl.barcodescanner.ScannerDevicesProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.devicesui.presentation.devicelist.DeviceListFragment
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponent
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponentImpl
import ru.gardetra.sbis.crud.devices.settings.di.repository.DeviceComponent
import ru.gardetra.sbis.crud.devices.settings.di.repository.WorkplaceComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.catalogdevicetype.ui.AddDeviceTypeFragment
import ru.gardetra.sbis.retail.sales_point_list.contract.SalesPointListDependency
import ru.gardetra.sbis.retail.sales_point_list.di.SalesPointListComponent
import ru.gardetra.sbis.retail.sales_point_list.di.SalesPointListComponentImpl
import ru.gardetra.sbis.retail.sales_point_list.presentation.view.SalesPointListFragment
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent
import ru.gardetra.sbis.retail.settingscommon.feature.cloud.CloudScreens
import ru.gardetra.sbis.retail.settingscommon.feature.change_history.ui.ChangeHistoryFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.currentworkplace.ui.CurrentWorkplaceFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.DeviceSettingsFragmentProviderImpl
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.refusalreason.ui.RefusalReasonFragmentProvider
import ru.gardetra.sbis.retail.settingscommontop.R
import ru.gardetra.sbis.retail.settingscommontop.contract.SettingsCommonTopDependency
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponent
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.crud.devices.settings.model.DeviceType
import ru.gardetra.sbis.retail_decl.app.AppType
import ru.gardetra.sbis.retail_decl.production.client_monitor.ClientMonitorScreenProvider
import ru.gardetra.sbis.retail_decl.production.production_monitor.ProductionMonitorScreenProvider
import ru.gardetra.sbis.retail_decl.salesimple.providers.SalesimpleTileDemonstratorFactory
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин настроек приложения: отдает модулям настроек общие зависимости и собирает разделы
 * настроек из их фич.
 */
object RetailSettingsPlugin : BasePlugin<Unit>() {

    /**
     * Bound through dependency and read only when the settings dependency's getLoginInterface() is
     * called.
     */
    lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>

    /**
     * Bound through dependency; every current-workplace fragment, including the one the workplaces
     * router opens, is created through it.
     */
    lateinit var currentWorkplaceFragmentProvider: FeatureProvider<CurrentWorkplaceFragmentProvider>

    /**
     * Bound through dependency and read when the refusal reason section is requested.
     */
    lateinit var refusalReasonFragmentProvider: FeatureProvider<RefusalReasonFragmentProvider>

    /**
     * Bound through dependency; the device card callbacks use it for production monitors.
     */
    lateinit var productionMonitorScreenProvider: FeatureProvider<ProductionMonitorScreenProvider>

    /**
     * Bound through dependency; the device card callbacks use it for client monitors.
     */
    lateinit var clientMonitorScreenProvider: FeatureProvider<ClientMonitorScreenProvider>

    /**
     * Re-read on every access, so it works only after the application has assigned
     * commonSingletonComponent.
     */
    private val networkUtils: NetworkUtils
        get() = RetailAppPlugin.commonSingletonComponent.networkUtils

    /**
     * The sales point facade is fetched, and the component built, on first use; the api entry and
     * salesPointsListComponent share this instance.
     */
    private val salesPointComponent: SalesPointComponent by lazy { SalesPointComponentImpl(SalesPointFacade.instance()) }

    /**
     * Implements no members and is handed out as one shared instance.
     */
    private val deviceComponent = object : DeviceComponent {}

    /**
     * Implements no members and is handed out as one shared instance.
     */
    private val workplaceComponent = object : WorkplaceComponent {}

    /** Экраны настроек открываются в контейнере хоста настроек. */
    private val settingsCommonComponent = object : SettingsCommonComponent {
        // The application serves as the context, so no activity is held.
        override fun getContext(): Context = application
        override fun getNetworkUtils(): NetworkUtils = networkUtils
        // The container, host container and sub-container ids all name the same frame of the
        // settings host.
        override fun getContainerId(): Int = R.id.settings_common_top_host_container_frame
        override fun getHostContainerId(): Int = R.id.settings_common_top_host_container_frame
        override fun getSubContainerId(): Int = R.id.settings_common_top_host_container_frame
    }

    /** Разделы настроек для хоста настроек. */
    val settingsCommonTopComponent = object : SettingsCommonTopComponent {
        // Every method builds a new fragment or asks a provider on each call; none of them caches
        // a result.
        override val dependency = object : SettingsCommonTopDependency {
            override fun getLoginInterface() = loginInterfaceProvider.get()
            // Calls the provider's get() first, so it needs the current-workplace feature to be
            // bound.
            override fun getCurrentWorkplaceFragment() = currentWorkplaceFragmentProvider.get().createCurrentWorkplaceFragment()
            // The created screen gets newDeviceCard as its deviceCard callback, so choosing a
            // device type can open a monitor card.
            override fun getAddDeviceTypeFragment(): Fragment = AddDeviceTypeFragment.newInstance().apply { deviceCard = ::newDeviceCard }
            // Builds the same screen with the same callback as the overload without parameters.
            override fun getAddDeviceTypeFragment(companyId: Long): Fragment = AddDeviceTypeFragment.newInstance().apply { deviceCard = ::newDeviceCard }
            override fun getWorkplacesListFragment(companyId: Long): Fragment = WorkplacesFragment.newInstance(companyId)
            override fun getExtraSettingsPricesFragment(warehouseId: Long, companyId: Long): Fragment = CloudScreens.getExtraSettingsPricesFragment()
            // The list gets deviceCard as its callback, so opening a saved monitor device shows
            // its card; companyId is narrowed to Int.
            override fun getDevicesListFragment(companyId: Long, companyName: String, salesPointId: String): Fragment = DeviceListFragment.newInstance(companyName, companyId.toInt()).apply { deviceCard = ::deviceCard }
            override fun getSalesPointListFragment(): Fragment = SalesPointListFragment()
            // Asks the refusal reason provider for its cancels fragment.
            override fun getRefusalReasonFragment() = refusalReasonFragmentProvider.get().getCancelsFragment()
            override fun getLoggingSettingsFragment(): Fragment = LoggingSettingsFragment()
        }
    }

    /** Карточка нового устройства типа [type] на текущем рабочем месте: её отдают плагины мониторов. */
    private fun newDeviceCard(type: DeviceType): Fragment? {
        // Without a current workplace the card is null; otherwise its id is passed to the monitor
        // screen.
        val workplace = WorkplaceFacade.instance().current()?.id ?: return null
        // E.g. a PRODUCTION_MONITOR type with id 5 while the current workplace is 7 opens the
        // production monitor screen for 5 and 7; any other kind yields null.
        return when (type.kind) {
            DeviceKind.PRODUCTION_MONITOR -> productionMonitorScreenProvider.get().getProductionMonitorScreen(type.id, workplace)
            DeviceKind.CLIENT_MONITOR -> clientMonitorScreenProvider.get().getClientMonitorScreen(type.id, workplace)
            else -> null
        }
    }

    /** Карточка сохранённого устройства [device]. */
    private fun deviceCard(device: DeviceInside): Fragment? = when (device.kind) {
        // Uses the workplace stored on the device, widened to Long, not the current workplace.
        DeviceKind.PRODUCTION_MONITOR -> productionMonitorScreenProvider.get().getProductionMonitorScreen(device.id, device.workplaceId.toLong())
        DeviceKind.CLIENT_MONITOR -> clientMonitorScreenProvider.get().getClientMonitorScreen(device.id, device.workplaceId.toLong())
        else -> null
    }

    /** Список точек продаж раздела настроек. */
    val salesPointsListComponent: SalesPointListComponent by lazy {
        // Reading this property also builds salesPointComponent if it does not exist yet; the list
        // is configured for AppType.RETAIL and the shared NetworkUtils.
        SalesPointListComponentImpl(salesPointComponent.salesPointCommandWrapper, object : SalesPointListDependency {
            // The company id arrives as Int and is widened to Long for WorkplacesHostFragment.
            override fun getWorkplacesHostFragment(salesPointName: String, salesPointId: String, companyId: Int, warehouseId: Long): Fragment =
                WorkplacesHostFragment.newInstance(salesPointName, salesPointId, companyId.toLong(), warehouseId)
        }, AppType.RETAIL, networkUtils)
    }

    /** Рабочие места точки продаж. */
    val workplacesComponent: WorkplacesComponent by lazy {
        // Built on first read from fresh repositories over the workplace facade and the shift KKM
        // API of RetailAppPlugin's component, so that component must exist by then.
        WorkplacesComponentImpl(
            WorkplaceRepositoryImpl(WorkplaceFacade.instance()),
            DeviceIdRepositoryImpl(WorkplaceFacade.instance()),
            RetailAppPlugin.applicationSingletonComponent.shiftKkmApi,
            object : WorkplacesDependency {
                // The property syntax calls getCurrentWorkplaceFragment() of the settings
                // dependency, so each call creates a new fragment through
                // currentWorkplaceFragmentProvider.
                override fun getCurrentWorkplaceFragment() = settingsCommonTopComponent.dependency.currentWorkplaceFragment
            },
            RetailAppPlugin.commonSingletonComponent.resourceProvider,
            networkUtils
        )
    }

    /**
     * Entries that read RetailAppPlugin's components work only once those components exist;
     * several entries create a new object on every request.
     */
    override val api: Set<FeatureWrapper<*>> = setOf(
        FeatureWrapper(SettingsCommonComponent::class.java) { settingsCommonComponent },
        FeatureWrapper(DeviceSettingsFragmentProvider::class.java) { DeviceSettingsFragmentProviderImpl() },
        FeatureWrapper(ScannerDevicesProvider::class.java) {
            object : ScannerDevicesProvider {
                /**
                 * The getter reads scanners from the application component on every access, so the
                 * list always comes from that component.
                 */
                override val scanners get() = RetailAppPlugin.applicationSingletonComponent.scannerBarcodeProvider.scanners
            }
        },
        FeatureWrapper(SalesimpleTileDemonstratorFactory::class.java) { ru.gardetra.sbis.salesimple.SalesimpleTileDemonstratorFactoryImpl },
        FeatureWrapper(ChangeHistoryFragmentProvider::class.java) { CloudScreens },
        FeatureWrapper(SalesPointComponent::class.java) { salesPointComponent },
        FeatureWrapper(DeviceComponent::class.java) { deviceComponent },
        FeatureWrapper(WorkplaceComponent::class.java) { workplaceComponent },
        FeatureWrapper(RetailSettingsSingletonComponent::class.java) { RetailSettingsSingletonComponent.getInstance(application) },
        FeatureWrapper(NetworkUtils::class.java) { networkUtils },
        FeatureWrapper(TaxEditKkmFeature::class.java) { TaxEditKkmFeatureImpl(RetailAppPlugin.commonSingletonComponent.rxBus) }
    )

    /**
     * Each require binds a required feature type to the lateinit provider property that receives
     * it.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface::class.java, ::loginInterfaceProvider)
        .require(CurrentWorkplaceFragmentProvider::class.java, ::currentWorkplaceFragmentProvider)
        .require(RefusalReasonFragmentProvider::class.java, ::refusalReasonFragmentProvider)
        .require(ProductionMonitorScreenProvider::class.java, ::productionMonitorScreenProvider)
        .require(ClientMonitorScreenProvider::class.java, ::clientMonitorScreenProvider)
        .build()

    /**
     * The plugin has no customization options.
     */
    override val customizationOptions = Unit

    /**
     * Nothing is set up at start; all components here are built on first use.
     */
    override fun initialize() = Unit
}
