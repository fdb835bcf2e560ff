/*
 * Connects the payment package to the plugin framework. Its api publishes PaymentFeature, read
 * from paymentComponent, while dependency lists fourteen required features, each tied to a
 * lateinit provider property. paymentComponent is lazy and is reached from the api lambda, so the
 * component is built when the feature is first requested and not when the object loads, which
 * leaves time for the providers to be set. initialize does no work.
 */
package ru.gardetra.retail.payment

import ru.gardetra.retail.cashboxescommon.bonuses_pincode.feature.BonusesPinCodeFeature
import ru.gardetra.retail.cashboxescommon.delegate.ErrorDisplayDelegate
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentSettingsDelegate
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate
import ru.gardetra.retail.payment.di.PaymentCommonComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.devices.settings.di.repository.DeviceComponent
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponent
import ru.gardetra.sbis.crud.devices.settings.di.repository.WorkplaceComponent
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * Плагин пакета `Оплата`
 */
object PaymentPlugin : BasePlugin<Unit>() {

    /**
     * The lambda delays reading paymentComponent until the framework asks for PaymentFeature.
     * Reading it here instead would run createPaymentComponent during object initialization,
     * before any provider property is assigned.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentFeature::class.java) { paymentComponent.paymentFeature }
    )

    override fun initialize() = Unit

    /**
     * Each require pairs a feature type with a reference to its lateinit property, through which
     * the resolved provider is handed in. A type added here needs a matching property in the
     * region below, and the reference passed must point at that property.
     */
    override val dependency = Dependency.Builder()
        .require(ReviewFeature::class.java, ::reviewFeatureProvider)
        .require(ErrorDisplayDelegate::class.java, ::errorDisplayDelegateProvider)
        .require(DeviceComponent::class.java, ::deviceComponentProvider)
        .require(QRCodePaymentSettingsDelegate::class.java, ::qRCodePaymentSettingsDelegateProvider)
        .require(ShiftErrorHandler::class.java, ::shiftErrorHandlerProvider)
        .require(OpenCloseShiftErrorHandler::class.java, ::openCloseShiftErrorHandlerProvider)
        .require(ResourceProvider::class.java, ::resourceProvider)
        .require(CashboxesCommonComponent::class.java, ::cashboxesCommonComponentProvider)
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(WorkplaceComponent::class.java, ::workplaceComponentProvider)
        .require(SalesPointComponent::class.java, ::salesPointComponentProvider)
        .require(RefundDelegate::class.java, ::refundDelegateProvider)
        .require(RetailSettingsSingletonComponent::class.java, ::retailSettingsSingletonComponentProvider)
        .require(BonusesPinCodeFeature::class.java, ::bonusesPinCodeFeatureProvider)
        .build()

    override val customizationOptions: Unit = Unit

    /**
     * createPaymentComponent builds this once, on first access. Kotlin's default lazy is
     * synchronized, so concurrent first reads still create a single instance.
     */
    internal val paymentComponent: PaymentCommonComponent by lazy {
        createPaymentComponent()
    }

    //region dependencies
    private lateinit var deviceComponentProvider: FeatureProvider<DeviceComponent>
    /**
     * Until the framework assigns them, reading this or any neighbouring provider property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorDisplayDelegateProvider: FeatureProvider<ErrorDisplayDelegate>
    private lateinit var shiftErrorHandlerProvider: FeatureProvider<ShiftErrorHandler>
    private lateinit var openCloseShiftErrorHandlerProvider: FeatureProvider<OpenCloseShiftErrorHandler>
    private lateinit var resourceProvider: FeatureProvider<ResourceProvider>
    private lateinit var qRCodePaymentSettingsDelegateProvider: FeatureProvider<QRCodePaymentSettingsDelegate>
    private lateinit var cashboxesCommonComponentProvider: FeatureProvider<CashboxesCommonComponent>
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    private lateinit var workplaceComponentProvider: FeatureProvider<WorkplaceComponent>
    private lateinit var salesPointComponentProvider: FeatureProvider<SalesPointComponent>
    private lateinit var refundDelegateProvider: FeatureProvider<RefundDelegate>
    private lateinit var retailSettingsSingletonComponentProvider: FeatureProvider<RetailSettingsSingletonComponent>
    private lateinit var reviewFeatureProvider: FeatureProvider<ReviewFeature>
    private lateinit var bonusesPinCodeFeatureProvider: FeatureProvider<BonusesPinCodeFeature>
    //endregion
}
