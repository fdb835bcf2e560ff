/*
 * Creates CloseShiftRouterImpl instances by resolving a BaseFragment, an ErrorHandler and a
 * ShiftErrorHandler from stored providers and passing them straight to the constructor. create()
 * and the constructor only keep the providers, and each get() call builds a new router from
 * freshly resolved values.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.common.BaseFragment;
import ru.gardetra.retail.common.error.ErrorHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseShiftRouterImpl_Factory implements Factory<CloseShiftRouterImpl> {
  // Typed as BaseFragment rather than the close-shift fragment, so the graph must supply a binding
  // for the base type itself.
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  public CloseShiftRouterImpl_Factory(Provider<BaseFragment> fragmentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  @Override
  public CloseShiftRouterImpl get() {
    return newInstance(fragmentProvider.get(), errorHandlerProvider.get(), shiftErrorHandlerProvider.get());
  }

  public static CloseShiftRouterImpl_Factory create(Provider<BaseFragment> fragmentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new CloseShiftRouterImpl_Factory(fragmentProvider, errorHandlerProvider, shiftErrorHandlerProvider);
  }

  // Static path for callers that already hold the three dependencies; it bypasses the providers
  // and forwards the values positionally to the constructor.
  public static CloseShiftRouterImpl newInstance(BaseFragment fragment, ErrorHandler errorHandler,
      ShiftErrorHandler shiftErrorHandler) {
    return new CloseShiftRouterImpl(fragment, errorHandler, shiftErrorHandler);
  }
}
