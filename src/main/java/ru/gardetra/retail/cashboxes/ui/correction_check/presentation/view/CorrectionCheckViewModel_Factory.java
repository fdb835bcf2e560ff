/*
 * Creates CorrectionCheckViewModel instances by resolving eight injected dependencies and handing
 * them to the view model's constructor in a fixed order. create stores the providers, and get
 * pulls one value from each provider on every call. newInstance performs the construction from
 * ready objects, so a caller that already holds the dependencies can skip the providers. No
 * resolved value is kept between calls, and each get returns a new view model.
 */
package ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.correction_check.domain.CorrectionCheckInteractor;
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.common.error.ErrorHandler;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper;

@DaggerGenerated
public final class CorrectionCheckViewModel_Factory implements Factory<CorrectionCheckViewModel> {
  /**
   * Provider for the router, which is passed first; the field order here mirrors the parameter
   * order that newInstance uses.
   */
  private final Provider<CorrectionCheckRouter> routerProvider;

  private final Provider<CorrectionCheckInteractor> correctionCheckInteractorProvider;

  private final Provider<RetailSaleSettingsCommandWrapper> saleSettingsCommandWrapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Two shift-related error handlers are kept apart. This one is the open/close-shift handler from
   * the host presentation package. shiftErrorHandlerProvider supplies the ShiftErrorHandler from
   * the common errors package, and each is passed to the constructor on its own.
   */
  private final Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider;

  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  public CorrectionCheckViewModel_Factory(Provider<CorrectionCheckRouter> routerProvider,
      Provider<CorrectionCheckInteractor> correctionCheckInteractorProvider,
      Provider<RetailSaleSettingsCommandWrapper> saleSettingsCommandWrapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.routerProvider = routerProvider;
    this.correctionCheckInteractorProvider = correctionCheckInteractorProvider;
    this.saleSettingsCommandWrapperProvider = saleSettingsCommandWrapperProvider;
    this.resourceProvider = resourceProvider;
    this.openCloseErrorHandlerProvider = openCloseErrorHandlerProvider;
    this.controllerEventsProvider = controllerEventsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  @Override
  public CorrectionCheckViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, construction stops
    // and no later provider is asked. Each call builds a separate view model.
    return newInstance(routerProvider.get(), correctionCheckInteractorProvider.get(), saleSettingsCommandWrapperProvider.get(), resourceProvider.get(), openCloseErrorHandlerProvider.get(), controllerEventsProvider.get(), errorHandlerProvider.get(), shiftErrorHandlerProvider.get());
  }

  public static CorrectionCheckViewModel_Factory create(
      Provider<CorrectionCheckRouter> routerProvider,
      Provider<CorrectionCheckInteractor> correctionCheckInteractorProvider,
      Provider<RetailSaleSettingsCommandWrapper> saleSettingsCommandWrapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new CorrectionCheckViewModel_Factory(routerProvider, correctionCheckInteractorProvider, saleSettingsCommandWrapperProvider, resourceProvider, openCloseErrorHandlerProvider, controllerEventsProvider, errorHandlerProvider, shiftErrorHandlerProvider);
  }

  /**
   * Adding a dependency to the view model means changing this method, get, create, the constructor
   * and a new provider field together, keeping the same parameter order in each so values land in
   * the right constructor slot.
   */
  public static CorrectionCheckViewModel newInstance(CorrectionCheckRouter router,
      CorrectionCheckInteractor correctionCheckInteractor,
      RetailSaleSettingsCommandWrapper saleSettingsCommandWrapper, ResourceProvider resourceProvider,
      OpenCloseShiftErrorHandler openCloseErrorHandler,
      ControllerEventsProvider controllerEventsProvider, ErrorHandler errorHandler,
      ShiftErrorHandler shiftErrorHandler) {
    return new CorrectionCheckViewModel(router, correctionCheckInteractor, saleSettingsCommandWrapper, resourceProvider, openCloseErrorHandler, controllerEventsProvider, errorHandler, shiftErrorHandler);
  }
}
