/*
 * Application entry point. It first creates the common component and sets the payment server
 * options, then starts every plugin in a fixed order. After start it begins version tracking for
 * MainActivity and launches the background worker. The component-holder interfaces hand out
 * components owned by RetailAppPlugin and RetailSettingsPlugin, so most getters work only once
 * those plugins have built their components. WorkManager takes its configuration from this class
 * and creates the self-update worker with its own factory.
 */
package ru.gardetra.sbis.retail_app

import android.app.Application
import androidx.work.Configuration
import com.facebook.drawee.backends.pipeline.Fresco
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent
import ru.gardetra.retail.RetailCompositionsPlugin
import ru.gardetra.retail.cook_comment.CookCommentPlugin
import ru.gardetra.retail.presto_feature.PrestoFeaturePlugin
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponentProvider
import ru.gardetra.sbis.common.di.DaggerCommonSingletonComponent
import ru.gardetra.sbis.business.business_retail.RetailReportsPlugin
import ru.gardetra.sbis.catalog.CatalogSingletonComponent
import ru.gardetra.sbis.catalog.CatalogSingletonComponentHolder
import ru.gardetra.sbis.catalog_card.CatalogCardSingletonComponent
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.login.retail.RetailAuthPlugin
import ru.gardetra.sbis.retail.authorization_code.AuthorizationCodeDialogPlugin
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePlugin
import ru.gardetra.sbis.retail.refusalreason.RefusalReasonPlugin
import ru.gardetra.sbis.debt.di.DebtComponent
import ru.gardetra.sbis.retail.sales_point_list.di.PointsOfSaleListComponentHolder
import ru.gardetra.sbis.retail.sales_point_list.di.SalesPointListComponent
import ru.gardetra.sbis.retail.sales_points_catalog.SalePointsCatalogPlugin
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponent
import ru.gardetra.sbis.retail.settingscommontop.di.SettingsCommonTopComponentHolder
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponent
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponentHolder
import ru.gardetra.sbis.plugin_struct.PluginSystem
import ru.gardetra.retail.cashboxes.ui.RefundPlugin
import ru.gardetra.sbis.payment_server.PaymentServerPlugin
import ru.gardetra.retail.payment.PaymentPlugin
import ru.gardetra.sbis.presto.application.payment.PrestoPaymentAppInfoProvider
import ru.gardetra.sbis.presto.application.payment.PrestoPaymentIntentFactory
import ru.gardetra.sbis.retail.client.ClientsPlugin
import ru.gardetra.sbis.retail.production_area.ProductionAreaPlugin
import ru.gardetra.sbis.retail.monitor_common.MonitorCommonPlugin
import ru.gardetra.sbis.retail.production_monitor.ProductionMonitorPlugin
import ru.gardetra.sbis.retail.client_monitor.ClientMonitorPlugin
import ru.gardetra.sbis.retail.sales_points_screen.SalesPointsScreenPlugin
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponent
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponentHolder
import ru.gardetra.sbis.retail_app.di.ScannerBarcodeProviderComponent
import ru.gardetra.sbis.retail_app.di.ScannerBarcodeProviderComponentHolder
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity
import ru.gardetra.retail.common.autoupdate.data.ApkDownloadServer
import ru.gardetra.retail.common.autoupdate.data.AutoUpdateProviderImpl
import ru.gardetra.sbis.common_appmarket.helpers.FileInfoUtils
import ru.gardetra.sbis.common_appmarket.helpers.InstallHelper
import ru.gardetra.sbis.retail_app.autoupdate_worker.AutoUpdateWorkerFactory
import ru.gardetra.sbis.version_checker.VersionCheckerPlugin
import ru.gardetra.sbis.version_checker.domain.AppVersionCheckerDuringLifetime

/**
 * Приложение кассы: связывает плагины модулей и держит компонент главного экрана.
 */
class RetailApplication : Application(), ApplicationSingletonComponentHolder, ScannerBarcodeProviderComponentHolder,
    CashboxesCommonComponentProvider.Holder, SettingsCommonTopComponentHolder, PointsOfSaleListComponentHolder,
    WorkplacesComponentHolder, DebtComponent.Holder, Configuration.Provider, CatalogSingletonComponentHolder {

    /**
     * Reads the plugin's lateinit property, so access before RetailAppPlugin.initialize() throws.
     */
    override val applicationSingletonComponent: ApplicationSingletonComponent
        get() = RetailAppPlugin.applicationSingletonComponent

    /**
     * The same ApplicationSingletonComponent instance also serves as the scanner barcode
     * component.
     */
    override val scannerBarcodeProviderComponent: ScannerBarcodeProviderComponent
        get() = applicationSingletonComponent

    /**
     * The same ApplicationSingletonComponent instance also serves as the cashboxes common
     * component.
     */
    override val cashboxesCommonComponent: CashboxesCommonComponent
        get() = applicationSingletonComponent

    /**
     * Delegates to the settings plugin's single component object.
     */
    override fun getSettingsCommonTopComponent(): SettingsCommonTopComponent = RetailSettingsPlugin.settingsCommonTopComponent

    /**
     * Delegates to a lazy property of the settings plugin, so the list component is built on the
     * first read.
     */
    override val salesPointsListComponent: SalesPointListComponent
        get() = RetailSettingsPlugin.salesPointsListComponent

    /**
     * Delegates to a lazy property; the first read needs RetailAppPlugin's components, because the
     * workplaces component takes shiftKkmApi from them.
     */
    override fun getWorkplacesComponent(): WorkplacesComponent = RetailSettingsPlugin.workplacesComponent

    /**
     * One empty implementation per application that relies on the interface defaults.
     */
    override val debtComponent: DebtComponent = object : DebtComponent {}

    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
        // Must come before PluginSystem.start, because RetailAppPlugin.initialize() and several
        // api lambdas read commonSingletonComponent.
        RetailAppPlugin.commonSingletonComponent = DaggerCommonSingletonComponent.factory().create(this)
        // Both payment server options are assigned on the plugin object before the plugins start.
        PaymentServerPlugin.customizationOptions.paymentIntentFactory = PrestoPaymentIntentFactory()
        PaymentServerPlugin.customizationOptions.appInfoProvider = PrestoPaymentAppInfoProvider()
        // Плагин приложения идет первым: его initialize() берет фичи модулей, поэтому модули,
        // от которых он зависит, инициализируются раньше него.
        PluginSystem.start(
            this,
            listOf(
                RetailAppPlugin, RetailAuthPlugin, ClientsPlugin, RetailSettingsPlugin, CurrentWorkplacePlugin,
                RefusalReasonPlugin, SalePointsCatalogPlugin, RetailReportsPlugin, VersionCheckerPlugin,
                CookCommentPlugin, RetailCompositionsPlugin, PrestoFeaturePlugin, AuthorizationCodeDialogPlugin,
                ProductionAreaPlugin, SalesPointsScreenPlugin
                , MonitorCommonPlugin, ProductionMonitorPlugin, ClientMonitorPlugin
                , PaymentServerPlugin
                , PaymentPlugin
                , RefundPlugin
            )
        )
        // Экраны обновления открываются поверх главного экрана: до входа экран входа закрыл бы их.
        AppVersionCheckerDuringLifetime.track(this).include(MainActivity::class.java)
        // Works only after PluginSystem.start has run RetailAppPlugin.initialize(), which is what
        // creates applicationSingletonComponent.
        applicationSingletonComponent.workManagerLauncher.launchWorker()
    }

    /** WorkManager создает воркер самообновления своей фабрикой и выполняет работу в основном процессе приложения. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setDefaultProcessName(packageName)
        .setWorkerFactory(
            AutoUpdateWorkerFactory(AutoUpdateProviderImpl(this, ApkDownloadServer(), FileInfoUtils(this), InstallHelper(this)))
        )
        .build()

    /**
     * Created once on first request and reused afterwards; the screen and card components below
     * are created anew on every call.
     */
    private val catalogComponent by lazy { CatalogSingletonComponent(this) }

    override fun getCatalogSingletonComponent(): CatalogSingletonComponent = catalogComponent

    override fun getCatalogScreenSingletonComponent(): CatalogScreenSingletonComponent = CatalogScreenSingletonComponent()

    override fun getCatalogCardSingletonComponent(): CatalogCardSingletonComponent = CatalogCardSingletonComponent()
}
