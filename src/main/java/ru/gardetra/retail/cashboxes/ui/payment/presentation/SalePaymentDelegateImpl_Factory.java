/*
 * Builds SalePaymentDelegateImpl instances from six providers. The constructor or create stores
 * the providers, and get queries them once each, left to right. The values then pass by position
 * through newInstance into the SalePaymentDelegateImpl constructor. Each get call creates a new
 * delegate, and whether its dependencies are shared is left to the providers' scoping.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxes.ui.payment.domain.PaymentInteractor;
import ru.gardetra.retail.cashboxescommon.delegate.ErrorDisplayDelegate;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.common.error.ErrorHandler;

@DaggerGenerated
public final class SalePaymentDelegateImpl_Factory implements Factory<SalePaymentDelegateImpl> {
  private final Provider<PaymentInteractor> interactorProvider;

  private final Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  private final Provider<ErrorDisplayDelegate> errorDisplayDelegateProvider;

  /**
   * This field is the Provider wrapping a ControllerEventsProvider; its get result is the object
   * the delegate receives.
   */
  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  /**
   * Only stores the six providers; none of them is queried until get.
   */
  public SalePaymentDelegateImpl_Factory(Provider<PaymentInteractor> interactorProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider,
      Provider<ErrorDisplayDelegate> errorDisplayDelegateProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider) {
    this.interactorProvider = interactorProvider;
    this.openCloseErrorHandlerProvider = openCloseErrorHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
    this.errorDisplayDelegateProvider = errorDisplayDelegateProvider;
    this.controllerEventsProvider = controllerEventsProvider;
  }

  @Override
  public SalePaymentDelegateImpl get() {
    // Queries interactorProvider first and controllerEventsProvider last. If any provider throws,
    // no delegate is created and the remaining providers are not queried.
    return newInstance(interactorProvider.get(), openCloseErrorHandlerProvider.get(), errorHandlerProvider.get(), shiftErrorHandlerProvider.get(), errorDisplayDelegateProvider.get(), controllerEventsProvider.get());
  }

  public static SalePaymentDelegateImpl_Factory create(
      Provider<PaymentInteractor> interactorProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider,
      Provider<ErrorDisplayDelegate> errorDisplayDelegateProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider) {
    return new SalePaymentDelegateImpl_Factory(interactorProvider, openCloseErrorHandlerProvider, errorHandlerProvider, shiftErrorHandlerProvider, errorDisplayDelegateProvider, controllerEventsProvider);
  }

  /**
   * Works without providers and builds a new delegate on every call. Argument order must match the
   * SalePaymentDelegateImpl constructor, since the values are forwarded by position and none is
   * checked for null here.
   */
  public static SalePaymentDelegateImpl newInstance(PaymentInteractor interactor,
      OpenCloseShiftErrorHandler openCloseErrorHandler, ErrorHandler errorHandler,
      ShiftErrorHandler shiftErrorHandler, ErrorDisplayDelegate errorDisplayDelegate,
      ControllerEventsProvider controllerEventsProvider) {
    return new SalePaymentDelegateImpl(interactor, openCloseErrorHandler, errorHandler, shiftErrorHandler, errorDisplayDelegate, controllerEventsProvider);
  }
}
