/*
 * Publishes RefundSaleFeature through a Dagger component that is assembled lazily from nine
 * required features plus three taken directly from RetailPlugin and OfflinePaymentPlugin. The
 * dependency declaration binds each required class to one lateinit provider property. Those
 * properties must be filled through it before singletonComponent is first read, because building
 * the component calls get() on each of them. Reading the feature any earlier hits an uninitialized
 * lateinit property and throws.
 */
package ru.gardetra.retail.cashboxes.ui

import ru.gardetra.retail.cashboxes.ui.feature.DaggerRefundFeatureComponent
import ru.gardetra.retail.cashboxes.ui.feature.RefundFeatureComponent
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.retail.sale_register.feature.SaleFeatureComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.client.feature.ClientsFeature
import ru.gardetra.sbis.retail.settingscommon.feature.taxeditkkm.ui.TaxEditKkmFragmentProvider
import ru.gardetra.sbis.retail_decl.cashboxes.PriceListHolderForReturnProvider
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature
import ru.gardetra.retail.payment.OfflinePaymentPlugin
import ru.gardetra.sbis.retail_app.RetailAppPlugin as RetailPlugin

public object RefundPlugin : BasePlugin<Unit>() {

    /**
     * Built on first read, for example when the api lambda runs. Each provider's get() is called
     * once here, and the returned objects are handed to the component.
     */
    internal val singletonComponent: RefundFeatureComponent by lazy {
        // The nested DaggerRefundDependenciesComponent gathers most inputs and is passed as the
        // feature component's dependencies. baseDatabaseFeature, paymentFeature and
        // offlineStocsContractorFeature come from other plugin objects rather than the require
        // list, so they are not declared in dependency.
        DaggerRefundFeatureComponent.builder()
            .clientsFeature(clientsFeatureProvider.get())
            .resourceProvider(resourceProvider.get())
            .dependencies(
                DaggerRefundDependenciesComponent.builder()
                .baseDatabaseFeature(RetailPlugin.baseDatabaseFeature)
                .retailSettingsSingletonComponent(retailSettingsSingletonComponentProvider.get())
                .scalesCommandWrapper(scalesCommandWrapperProvider.get())
                .refundDelegate(refundDelegateProvider.get())
                .cashboxesCommonComponent(cashboxesCommonComponentProvider.get())
                .saleFeatureComponent(saleFeatureComponentProvider.get())
                .priceListHolderForReturnProvider(priceListHolderForReturnProvider.get())
                .paymentFeature(OfflinePaymentPlugin.paymentFeature)
                .taxEditKkmFragmentProvider(taxEditKkmFragmentProvider.get())
                .offlineStocsContractorFeature(RetailPlugin.offlineStocsContractorFeature)
                .build())
            .build()
    }

    /**
     * The wrapper gets a lambda, so building this set does not touch singletonComponent; the
     * component is created only when the lambda is invoked.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(RefundSaleFeature::class.java) { singletonComponent.refundFeature }
    )

    /**
     * Each provider property below is filled through the reference passed to require in
     * dependency. Reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var taxEditKkmFragmentProvider: FeatureProvider<TaxEditKkmFragmentProvider>

    private lateinit var retailSettingsSingletonComponentProvider: FeatureProvider<RetailSettingsSingletonComponent>

    private lateinit var scalesCommandWrapperProvider: FeatureProvider<ScalesCommandWrapper>

    private lateinit var resourceProvider: FeatureProvider<ResourceProvider>

    /**
     * This provider is internal, unlike most here, so other code in this module can read it. The
     * same rule applies: it must not be read before it is filled.
     */
    internal lateinit var refundDelegateProvider: FeatureProvider<RefundDelegate>

    internal lateinit var cashboxesCommonComponentProvider: FeatureProvider<CashboxesCommonComponent>

    internal lateinit var saleFeatureComponentProvider: FeatureProvider<SaleFeatureComponent>

    private lateinit var priceListHolderForReturnProvider: FeatureProvider<PriceListHolderForReturnProvider>

    private lateinit var clientsFeatureProvider: FeatureProvider<ClientsFeature>

    override val dependency: Dependency = Dependency.Builder()
        .require(TaxEditKkmFragmentProvider::class.java, ::taxEditKkmFragmentProvider)
        .require(RetailSettingsSingletonComponent::class.java, ::retailSettingsSingletonComponentProvider)
        .require(ScalesCommandWrapper::class.java, ::scalesCommandWrapperProvider)
        .require(ResourceProvider::class.java, ::resourceProvider)
        .require(RefundDelegate::class.java, ::refundDelegateProvider)
        .require(CashboxesCommonComponent::class.java, ::cashboxesCommonComponentProvider)
        .require(SaleFeatureComponent::class.java, ::saleFeatureComponentProvider)
        .require(PriceListHolderForReturnProvider::class.java, ::priceListHolderForReturnProvider)
        .require(ClientsFeature::class.java, ::clientsFeatureProvider)
        .build()
    override val customizationOptions: Unit = Unit
    override fun initialize() = Unit
}
