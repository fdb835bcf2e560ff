/*
 * Builds PaymentViewModel instances from 23 injected providers for Dagger. The constructor and
 * create only store the providers, so no dependency is resolved until get is called. get queries
 * every provider once, left to right, and passes the values to newInstance, which calls the
 * PaymentViewModel constructor in the same positional order. Each get call returns a new view
 * model; whether its dependencies are shared with earlier ones depends only on how each provider
 * is scoped. newInstance can also be called directly with ready values when no providers are
 * involved.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;
import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxes.ui.payment.domain.CodeMarksValidator;
import ru.gardetra.retail.cashboxes.ui.payment.domain.PaymentInteractor;
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentSettingsDelegate;
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentDelegate;
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentStartHandler;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature;
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType;
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate;
import ru.gardetra.retail.cashboxescommon.shared.PaymentSettingsDelegate;
import ru.gardetra.retail.cashboxescommon.utils.TaxSystemAbbreviationUtil;
import ru.gardetra.retail.sale_register.client.domain.LoyaltyInteractor;
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo;
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSettingsCommandWrapper;

/**
 * The class is final and holds only providers, so it carries no view model state of its own, and
 * one factory can serve any number of get calls.
 */
@DaggerGenerated
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Each Provider field is kept for the factory's lifetime and queried again on every get call, so
   * per-call values come from the provider, not from this factory.
   */
  private final Provider<PaymentInteractor> interactorProvider;

  private final Provider<LoyaltyInteractor> loyaltyInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PaymentRouter> paymentRouterProvider;

  /**
   * Despite its name, this field is the Provider wrapping a ResourceProvider; its get result is
   * what the view model receives.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentSettingsDelegate> paymentSettingsDelegateProvider;

  private final Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider;

  private final Provider<SaleBasic> saleBasicProvider;

  private final Provider<TotalDiscountInfo> latestDiscountsProvider;

  private final Provider<UUID> saleReturnUuidProvider;

  /**
   * This provider yields a boxed Integer, but newInstance takes a primitive int. A null from it
   * therefore makes get throw NullPointerException during unboxing, before any view model is
   * built.
   */
  private final Provider<Integer> reasonProvider;

  /**
   * The list is passed through as returned; this factory neither copies it nor checks it for null
   * or emptiness.
   */
  private final Provider<List<ReturnNomenclature>> returnNomenclaturesProvider;

  private final Provider<SaleType> saleTypeProvider;

  /**
   * This provider yields a boxed Boolean that becomes the primitive isEnableChangeAmount, so a
   * null here also fails with NullPointerException on unboxing inside get.
   */
  private final Provider<Boolean> isEnableChangeAmountProvider;

  private final Provider<QRCodePaymentSettingsDelegate> qrCodePaymentSettingsDelegateProvider;

  private final Provider<RetailSettingsCommandWrapper> retailSettingsCommandWrapperProvider;

  private final Provider<SalePaymentDelegate> salePaymentDelegateProvider;

  private final Provider<RefundDelegate> refundDelegateProvider;

  private final Provider<SalePaymentStartHandler> salePaymentStartHandlerProvider;

  /**
   * This field is the Provider wrapping a ControllerEventsProvider, not the
   * ControllerEventsProvider itself; calling get on it yields the object handed to the view model.
   */
  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  private final Provider<TaxSystemAbbreviationUtil> taxSystemAbbreviationUtilProvider;

  private final Provider<CodeMarksValidator> codeMarksValidatorProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory has no effect on any
   * dependency until get is called.
   */
  public PaymentViewModel_Factory(Provider<PaymentInteractor> interactorProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<PaymentRouter> paymentRouterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PaymentSettingsDelegate> paymentSettingsDelegateProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<SaleBasic> saleBasicProvider, Provider<TotalDiscountInfo> latestDiscountsProvider,
      Provider<UUID> saleReturnUuidProvider, Provider<Integer> reasonProvider,
      Provider<List<ReturnNomenclature>> returnNomenclaturesProvider,
      Provider<SaleType> saleTypeProvider, Provider<Boolean> isEnableChangeAmountProvider,
      Provider<QRCodePaymentSettingsDelegate> qrCodePaymentSettingsDelegateProvider,
      Provider<RetailSettingsCommandWrapper> retailSettingsCommandWrapperProvider,
      Provider<SalePaymentDelegate> salePaymentDelegateProvider,
      Provider<RefundDelegate> refundDelegateProvider,
      Provider<SalePaymentStartHandler> salePaymentStartHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<TaxSystemAbbreviationUtil> taxSystemAbbreviationUtilProvider,
      Provider<CodeMarksValidator> codeMarksValidatorProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.paymentRouterProvider = paymentRouterProvider;
    this.resourceProvider = resourceProvider;
    this.paymentSettingsDelegateProvider = paymentSettingsDelegateProvider;
    this.openCloseErrorHandlerProvider = openCloseErrorHandlerProvider;
    this.saleBasicProvider = saleBasicProvider;
    this.latestDiscountsProvider = latestDiscountsProvider;
    this.saleReturnUuidProvider = saleReturnUuidProvider;
    this.reasonProvider = reasonProvider;
    this.returnNomenclaturesProvider = returnNomenclaturesProvider;
    this.saleTypeProvider = saleTypeProvider;
    this.isEnableChangeAmountProvider = isEnableChangeAmountProvider;
    this.qrCodePaymentSettingsDelegateProvider = qrCodePaymentSettingsDelegateProvider;
    this.retailSettingsCommandWrapperProvider = retailSettingsCommandWrapperProvider;
    this.salePaymentDelegateProvider = salePaymentDelegateProvider;
    this.refundDelegateProvider = refundDelegateProvider;
    this.salePaymentStartHandlerProvider = salePaymentStartHandlerProvider;
    this.controllerEventsProvider = controllerEventsProvider;
    this.taxSystemAbbreviationUtilProvider = taxSystemAbbreviationUtilProvider;
    this.codeMarksValidatorProvider = codeMarksValidatorProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Java evaluates arguments left to right, so interactorProvider is queried first and
    // shiftErrorHandlerProvider last. A provider that throws stops the call before later providers
    // are queried and before any view model exists. For example, if reasonProvider yields Integer
    // 3 and isEnableChangeAmountProvider yields Boolean.TRUE, newInstance receives int 3 as its
    // 11th argument and true as its 14th.
    return newInstance(interactorProvider.get(), loyaltyInteractorProvider.get(), rxBusProvider.get(), paymentRouterProvider.get(), resourceProvider.get(), paymentSettingsDelegateProvider.get(), openCloseErrorHandlerProvider.get(), saleBasicProvider.get(), latestDiscountsProvider.get(), saleReturnUuidProvider.get(), reasonProvider.get(), returnNomenclaturesProvider.get(), saleTypeProvider.get(), isEnableChangeAmountProvider.get(), qrCodePaymentSettingsDelegateProvider.get(), retailSettingsCommandWrapperProvider.get(), salePaymentDelegateProvider.get(), refundDelegateProvider.get(), salePaymentStartHandlerProvider.get(), controllerEventsProvider.get(), taxSystemAbbreviationUtilProvider.get(), codeMarksValidatorProvider.get(), shiftErrorHandlerProvider.get());
  }

  /**
   * Static form of the constructor that takes the same 23 providers in the same order. The order
   * matters because they are forwarded by position into the fields.
   */
  public static PaymentViewModel_Factory create(Provider<PaymentInteractor> interactorProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<PaymentRouter> paymentRouterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PaymentSettingsDelegate> paymentSettingsDelegateProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<SaleBasic> saleBasicProvider, Provider<TotalDiscountInfo> latestDiscountsProvider,
      Provider<UUID> saleReturnUuidProvider, Provider<Integer> reasonProvider,
      Provider<List<ReturnNomenclature>> returnNomenclaturesProvider,
      Provider<SaleType> saleTypeProvider, Provider<Boolean> isEnableChangeAmountProvider,
      Provider<QRCodePaymentSettingsDelegate> qrCodePaymentSettingsDelegateProvider,
      Provider<RetailSettingsCommandWrapper> retailSettingsCommandWrapperProvider,
      Provider<SalePaymentDelegate> salePaymentDelegateProvider,
      Provider<RefundDelegate> refundDelegateProvider,
      Provider<SalePaymentStartHandler> salePaymentStartHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<TaxSystemAbbreviationUtil> taxSystemAbbreviationUtilProvider,
      Provider<CodeMarksValidator> codeMarksValidatorProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new PaymentViewModel_Factory(interactorProvider, loyaltyInteractorProvider, rxBusProvider, paymentRouterProvider, resourceProvider, paymentSettingsDelegateProvider, openCloseErrorHandlerProvider, saleBasicProvider, latestDiscountsProvider, saleReturnUuidProvider, reasonProvider, returnNomenclaturesProvider, saleTypeProvider, isEnableChangeAmountProvider, qrCodePaymentSettingsDelegateProvider, retailSettingsCommandWrapperProvider, salePaymentDelegateProvider, refundDelegateProvider, salePaymentStartHandlerProvider, controllerEventsProvider, taxSystemAbbreviationUtilProvider, codeMarksValidatorProvider, shiftErrorHandlerProvider);
  }

  /**
   * Skips providers entirely: every argument is used as given, and each call creates a new
   * PaymentViewModel. Parameter order must match the view model constructor, because arguments are
   * forwarded by position. reason and isEnableChangeAmount are primitives here, unlike the boxed
   * types their providers return.
   */
  public static PaymentViewModel newInstance(PaymentInteractor interactor,
      LoyaltyInteractor loyaltyInteractor, RxBus rxBus, PaymentRouter paymentRouter,
      ResourceProvider resourceProvider, PaymentSettingsDelegate paymentSettingsDelegate,
      OpenCloseShiftErrorHandler openCloseErrorHandler, SaleBasic saleBasic,
      TotalDiscountInfo latestDiscounts, UUID saleReturnUuid, int reason,
      List<ReturnNomenclature> returnNomenclatures, SaleType saleType, boolean isEnableChangeAmount,
      QRCodePaymentSettingsDelegate qrCodePaymentSettingsDelegate,
      RetailSettingsCommandWrapper retailSettingsCommandWrapper,
      SalePaymentDelegate salePaymentDelegate, RefundDelegate refundDelegate,
      SalePaymentStartHandler salePaymentStartHandler, ControllerEventsProvider controllerEventsProvider,
      TaxSystemAbbreviationUtil taxSystemAbbreviationUtil, CodeMarksValidator codeMarksValidator,
      ShiftErrorHandler shiftErrorHandler) {
    return new PaymentViewModel(interactor, loyaltyInteractor, rxBus, paymentRouter, resourceProvider, paymentSettingsDelegate, openCloseErrorHandler, saleBasic, latestDiscounts, saleReturnUuid, reason, returnNomenclatures, saleType, isEnableChangeAmount, qrCodePaymentSettingsDelegate, retailSettingsCommandWrapper, salePaymentDelegate, refundDelegate, salePaymentStartHandler, controllerEventsProvider, taxSystemAbbreviationUtil, codeMarksValidator, shiftErrorHandler);
  }
}
