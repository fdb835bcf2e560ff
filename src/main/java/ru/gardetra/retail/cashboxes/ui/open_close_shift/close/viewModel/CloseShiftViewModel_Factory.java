/*
 * Builds CloseShiftViewModel instances from six dependencies: an interactor, a router, a resource
 * provider, an open/close-shift error handler, a controller events provider and a generic error
 * handler. The providers stay unresolved until get(). get() resolves all six in constructor order
 * and passes them to newInstance, so each call yields a new view model wired to whatever the
 * providers return at that moment.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftRouter;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.common.error.ErrorHandler;
import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseShiftViewModel_Factory implements Factory<CloseShiftViewModel> {
  private final Provider<CloseShiftInteractor> interactorProvider;

  private final Provider<CloseShiftRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Two separate error-handler providers are held, this one for OpenCloseShiftErrorHandler and
  // errorHandlerProvider for the generic ErrorHandler; each reaches the view model as its own
  // constructor argument.
  private final Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider;

  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CloseShiftViewModel_Factory(Provider<CloseShiftInteractor> interactorProvider,
      Provider<CloseShiftRouter> routerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.openCloseErrorHandlerProvider = openCloseErrorHandlerProvider;
    this.controllerEventsProvider = controllerEventsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CloseShiftViewModel get() {
    // Left-to-right evaluation resolves the interactor first and the generic error handler last;
    // an exception from any provider stops the chain before the view model is constructed.
    return newInstance(interactorProvider.get(), routerProvider.get(), resourceProvider.get(), openCloseErrorHandlerProvider.get(), controllerEventsProvider.get(), errorHandlerProvider.get());
  }

  public static CloseShiftViewModel_Factory create(
      Provider<CloseShiftInteractor> interactorProvider, Provider<CloseShiftRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CloseShiftViewModel_Factory(interactorProvider, routerProvider, resourceProvider, openCloseErrorHandlerProvider, controllerEventsProvider, errorHandlerProvider);
  }

  // Forwards its arguments positionally, so their order must match the CloseShiftViewModel
  // constructor exactly; callers that already hold resolved dependencies can use it to skip the
  // providers.
  public static CloseShiftViewModel newInstance(CloseShiftInteractor interactor,
      CloseShiftRouter router, ResourceProvider resourceProvider,
      OpenCloseShiftErrorHandler openCloseErrorHandler,
      ControllerEventsProvider controllerEventsProvider, ErrorHandler errorHandler) {
    return new CloseShiftViewModel(interactor, router, resourceProvider, openCloseErrorHandler, controllerEventsProvider, errorHandler);
  }
}
