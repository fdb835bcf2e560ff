/*
 * Builds DepositWithdrawalViewModel instances that need one value from the caller in addition to
 * seven injected dependencies. Unlike the other factories here it does not implement Factory. get
 * takes the fragment argument and combines it with values pulled from the stored providers, so
 * code that expects a no-argument get cannot use it. create stores the providers, and newInstance
 * performs the construction from ready objects, placing the caller's argument first.
 */
package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.domain.DepositWithdrawalInteractor;
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.common.error.ErrorHandler;
import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
public final class DepositWithdrawalViewModel_Factory {
  /**
   * Only the seven injected dependencies have providers. The fragment passed to get is not stored,
   * so each view model receives whatever fragment its caller hands in.
   */
  private final Provider<DepositWithdrawalRouter> depositWithdrawalRouterProvider;

  private final Provider<DepositWithdrawalInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider;

  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  public DepositWithdrawalViewModel_Factory(
      Provider<DepositWithdrawalRouter> depositWithdrawalRouterProvider,
      Provider<DepositWithdrawalInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.depositWithdrawalRouterProvider = depositWithdrawalRouterProvider;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
    this.openCloseErrorHandlerProvider = openCloseErrorHandlerProvider;
    this.controllerEventsProvider = controllerEventsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  /**
   * The fragment is passed through as given, null included, to the view model's constructor. The
   * providers are then resolved left to right on each call, producing a new view model every time.
   */
  public DepositWithdrawalViewModel get(DepositWithdrawSupport.AtLeastOne fragment) {
    return newInstance(fragment, depositWithdrawalRouterProvider.get(), interactorProvider.get(), resourceProvider.get(), openCloseErrorHandlerProvider.get(), controllerEventsProvider.get(), errorHandlerProvider.get(), shiftErrorHandlerProvider.get());
  }

  public static DepositWithdrawalViewModel_Factory create(
      Provider<DepositWithdrawalRouter> depositWithdrawalRouterProvider,
      Provider<DepositWithdrawalInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new DepositWithdrawalViewModel_Factory(depositWithdrawalRouterProvider, interactorProvider, resourceProvider, openCloseErrorHandlerProvider, controllerEventsProvider, errorHandlerProvider, shiftErrorHandlerProvider);
  }

  /**
   * The caller-supplied fragment leads the argument list, followed by the injected values in field
   * order; the view model constructor must accept them in exactly this order.
   */
  public static DepositWithdrawalViewModel newInstance(DepositWithdrawSupport.AtLeastOne fragment,
      DepositWithdrawalRouter depositWithdrawalRouter,
      DepositWithdrawalInteractor interactor, ResourceProvider resourceProvider,
      OpenCloseShiftErrorHandler openCloseErrorHandler,
      ControllerEventsProvider controllerEventsProvider, ErrorHandler errorHandler,
      ShiftErrorHandler shiftErrorHandler) {
    return new DepositWithdrawalViewModel(fragment, depositWithdrawalRouter, interactor, resourceProvider, openCloseErrorHandler, controllerEventsProvider, errorHandler, shiftErrorHandler);
  }
}
