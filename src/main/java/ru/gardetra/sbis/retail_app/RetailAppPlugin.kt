/*
 * Exposes application-wide services to the other plugins through api, declares the four features
 * it needs through dependency, and builds ApplicationSingletonComponent in initialize() from three
 * of them. Error display goes to the cashboxes HostFragment when that fragment is the primary
 * navigation fragment of the resumed activity. Otherwise it goes to a lazily built fallback that
 * shows dialogs on an activity through CommandOnActivityRunner. commonSingletonComponent must be
 * assigned before the plugins start. Getters and api lambdas that read
 * applicationSingletonComponent work only after initialize() has run.
 */
package ru.gardetra.sbis.retail_app

import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature
import ru.gardetra.retail.cashboxes.ui.host.delegate.ErrorDisplayDelegateImpl
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import androidx.appcompat.app.AlertDialog
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner
import ru.gardetra.retail.cashboxescommon.bonuses_pincode.feature.BonusesPinCodeFeature
import ru.gardetra.retail.cashboxescommon.delegate.ErrorDisplayDelegate
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentSettingsDelegate
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentSettingsDelegateImpl
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandlerImpl
import ru.gardetra.retail.cashboxescommon.interactor.CashboxescommonWarehouseProvider
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapperImpl
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListMapper
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceRepositoryImpl
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.retail.sale_register.feature.SaleFeatureComponent
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail_decl.cashboxes.PriceListHolderForReturnProvider
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegateImpl
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.login.common.contract.AuthCommonDependency
import ru.gardetra.sbis.network_native.apiservice.LocalApiService
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.client.feature.ClientsFeature
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponent
import ru.gardetra.sbis.retail_app.di.DaggerApplicationSingletonComponent
import ru.gardetra.sbis.retail_app.utils.version_checker.AppInfoProviderImpl
import ru.gardetra.sbis.version_checker_decl.VersioningDependency
import ru.gardetra.sbis.retail_decl.cashboxes.LocalPricingSynchronizeFeature
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import javax.inject.Provider

/**
 * Плагин самого приложения: отдает модулям общие зависимости приложения и собирает
 * компонент главного экрана из фич модулей.
 */
object RetailAppPlugin : BasePlugin<Unit>() {

    /**
     * Bound through its property reference in dependency; initialize() calls get() on it, so it
     * must be set by then.
     */
    lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>

    /**
     * Bound through dependency like loginInterfaceProvider; its feature is passed into the Dagger
     * factory in initialize().
     */
    lateinit var lockScreenFeatureProvider: FeatureProvider<LockScreenFeature>

    /**
     * Bound through dependency; initialize() reads it, and the feature becomes part of
     * ApplicationSingletonComponent.
     */
    lateinit var clientsFeatureProvider: FeatureProvider<ClientsFeature>

    /** Возврат позиций чека из списка продаж: его дает плагин возвратов. */
    lateinit var refundSaleFeatureProvider: FeatureProvider<RefundSaleFeature>

    /** Общий компонент приложения; его задает приложение до запуска плагинов. */
    lateinit var commonSingletonComponent: CommonSingletonComponent

    /**
     * One shared instance is handed to every module that requests AuthCommonDependency.
     */
    private val authCommonDependency = object : AuthCommonDependency {
        // No login extras manager is supplied, so consumers receive null.
        override fun getLoginExtrasManager() = null
    }

    /** Возвраты экрана оплаты: один на приложение; их ошибки показывает [errorDisplayDelegate]. */
    val refundDelegate: RefundDelegate = RefundDelegateImpl(Provider { errorDisplayDelegate })

    /**
     * Implements no members, so every consumer gets the interface's default behaviour.
     */
    private val bonusesPinCodeFeature = object : BonusesPinCodeFeature {}

    /** Хост кассовых разделов, открытый на главном экране: ошибки оплаты и смены показывает он; null - открыт другой раздел или приложение свернуто. */
    private val cashboxesHost: HostFragment?
        get() = applicationSingletonComponent.resumedActivityProvider.resumedActivity
            ?.supportFragmentManager?.primaryNavigationFragment as? HostFragment

    /** Показ ошибок: хостом кассовых разделов, а без него - главным экраном, открытым сейчас или при возврате в приложение. */
    private val errorDisplayDelegate: ErrorDisplayDelegate
        get() = cashboxesHost?.let(::ErrorDisplayDelegateImpl) ?: mainScreenErrorDisplayDelegate

    /**
     * Built on first use, because CommandOnActivityRunner needs applicationSingletonComponent,
     * which exists only after initialize(); the same instance is reused afterwards.
     */
    private val mainScreenErrorDisplayDelegate: ErrorDisplayDelegate by lazy {
        // The runner is given the resumed-activity provider, so each command runs against an
        // activity from that provider rather than against a fixed one.
        val activityRunner = CommandOnActivityRunner(applicationSingletonComponent.resumedActivityProvider)
        object : ErrorDisplayDelegate {
            // The message is the SbisException user message when it is non-empty, otherwise
            // error.message, otherwise an empty string; e.g. an SbisException with user message ""
            // and message "timeout" shows "timeout".
            override fun showError(error: Throwable) = activityRunner.run { activity ->
                AlertDialog.Builder(activity)
                    .setMessage((error as? SbisException)?.errorUserMessage?.ifEmpty { null } ?: error.message.orEmpty())
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }

            // The dialog is shown on the activity's fragment manager, tagged with the
            // AlertDialogFragment class simple name.
            override fun showAlertDialog(dialog: AlertDialogFragment) = activityRunner.run { activity ->
                dialog.show(activity.supportFragmentManager, AlertDialogFragment::class.java.simpleName)
            }
        }
    }

    /** Каталог ядра. */
    val baseDatabaseFeature: DependencyProvider<CommonNomenclatureFacade> = DependencyProvider.create(CommonNomenclatureFacade::instance)

    /** Склад рабочего места. */
    val offlineStocsContractorFeature = CashboxescommonWarehouseProvider()

    /** Весы текущего рабочего места: активные весы из списка его устройств. */
    private val scalesCommandWrapper = ScalesCommandWrapper(
        DeviceCommandWrapperImpl(BaseListObservableCommand(DeviceRepositoryImpl(DeviceFacade.instance()), DeviceListMapper()), WorkplaceFacade.instance())
    )

    /**
     * Each saleRepository() call builds a new SaleRepository over the sale facade provider.
     */
    private val saleFeatureComponent = object : SaleFeatureComponent {
        // The facade is obtained through DependencyProvider.create with
        // CommonSaleFacade::instance, not at the moment the repository is constructed.
        override fun saleRepository() = SaleRepository(DependencyProvider.create(CommonSaleFacade::instance))
    }

    /** Возврат ищет товары во всём каталоге. */
    private val priceListHolderForReturnProvider = object : PriceListHolderForReturnProvider {
        // Each call returns a new holder object.
        override fun getPriceListHolder() = object : SaleFeature.PriceListHolder {
            override val priceListId = -1L
        }
    }

    /**
     * Each getAppInfoHolder() call creates a new AppInfoProviderImpl over the plugin's
     * application.
     */
    private val versioningDependency = object : VersioningDependency {
        override fun getAppInfoHolder() = AppInfoProviderImpl(application)
    }

    /**
     * Each lambda runs when its feature is requested, so getters such as errorDisplayDelegate
     * resolve at request time. The entries that read applicationSingletonComponent need
     * initialize() to have finished.
     */
    override val api: Set<FeatureWrapper<*>> = setOf(
        FeatureWrapper(CommonSingletonComponent::class.java) { commonSingletonComponent },
        FeatureWrapper(AuthCommonDependency::class.java) { authCommonDependency },
        FeatureWrapper(ApiService.Provider::class.java) { LocalApiService.provider },
        FeatureWrapper(PricingSynchronizeFeature::class.java) { LocalPricingSynchronizeFeature },
        FeatureWrapper(VersioningDependency::class.java) { versioningDependency },
        FeatureWrapper(RefundDelegate::class.java) { refundDelegate },
        FeatureWrapper(ResourceProvider::class.java) { commonSingletonComponent.resourceProvider },
        FeatureWrapper(CashboxesCommonComponent::class.java) { applicationSingletonComponent },
        FeatureWrapper(ReviewFeature::class.java) { applicationSingletonComponent.reviewFeature },
        FeatureWrapper(QRCodePaymentSettingsDelegate::class.java) { QRCodePaymentSettingsDelegateImpl() },
        FeatureWrapper(ShiftErrorHandler::class.java) { ShiftErrorHandlerImpl(commonSingletonComponent.resourceProvider, ErrorHandler()) },
        FeatureWrapper(BonusesPinCodeFeature::class.java) { bonusesPinCodeFeature },
        FeatureWrapper(ErrorDisplayDelegate::class.java) { errorDisplayDelegate },
        FeatureWrapper(OpenCloseShiftErrorHandler::class.java) {
            // Requires a HostFragment to be the primary navigation fragment of the resumed
            // activity at request time; the handler is tied to that host's router and the
            // application bus.
            OpenCloseShiftErrorHandler(cashboxesHost!!.router, applicationSingletonComponent.rxBus)
        },
        FeatureWrapper(SaleFeatureComponent::class.java) { saleFeatureComponent },
        FeatureWrapper(ScalesCommandWrapper::class.java) { scalesCommandWrapper },
        FeatureWrapper(PriceListHolderForReturnProvider::class.java) { priceListHolderForReturnProvider }
    )

    /**
     * Each require binds a required feature type to the lateinit provider property that receives
     * it.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface::class.java, ::loginInterfaceProvider)
        .require(LockScreenFeature::class.java, ::lockScreenFeatureProvider)
        .require(ClientsFeature::class.java, ::clientsFeatureProvider)
        .require(RefundSaleFeature::class.java, ::refundSaleFeatureProvider)
        .build()

    /**
     * The plugin has no customization options.
     */
    override val customizationOptions = Unit

    /** Компонент главного экрана; задается в initialize(). */
    lateinit var applicationSingletonComponent: ApplicationSingletonComponent
        /**
         * Only initialize() assigns it; other code can read it but not replace it.
         */
        private set

    /**
     * Reads commonSingletonComponent, the application and three required providers; it fails if
     * any of them is not set yet.
     */
    override fun initialize() {
        applicationSingletonComponent = DaggerApplicationSingletonComponent.factory().create(
            commonSingletonComponent,
            application,
            loginInterfaceProvider.get(),
            lockScreenFeatureProvider.get(),
            clientsFeatureProvider.get()
        )
    }
}
