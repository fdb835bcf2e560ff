/*
 * Builds the close-shift router by handing a CloseShiftFragment, an ErrorHandler and a
 * ShiftErrorHandler to CloseShiftModule's provideRouter. The constructor and create() only store
 * the module and the three providers. Nothing is resolved until get() runs, and each get() call
 * resolves the providers again and asks the module again.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftRouter;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.common.error.ErrorHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseShiftModule_ProvideRouterFactory implements Factory<CloseShiftRouter> {
  // Module whose provideRouter decides which CloseShiftRouter comes back; this factory adds only
  // provider resolution and a null check.
  private final CloseShiftModule module;

  private final Provider<CloseShiftFragment> fragmentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  public CloseShiftModule_ProvideRouterFactory(CloseShiftModule module,
      Provider<CloseShiftFragment> fragmentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  @Override
  public CloseShiftRouter get() {
    // Arguments are evaluated left to right, so the fragment is resolved first; if any provider
    // throws, the later ones are not called and the module is never asked.
    return provideRouter(module, fragmentProvider.get(), errorHandlerProvider.get(), shiftErrorHandlerProvider.get());
  }

  public static CloseShiftModule_ProvideRouterFactory create(CloseShiftModule module,
      Provider<CloseShiftFragment> fragmentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new CloseShiftModule_ProvideRouterFactory(module, fragmentProvider, errorHandlerProvider, shiftErrorHandlerProvider);
  }

  public static CloseShiftRouter provideRouter(CloseShiftModule instance,
      CloseShiftFragment fragment, ErrorHandler errorHandler,
      ShiftErrorHandler shiftErrorHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // router is never handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(fragment, errorHandler, shiftErrorHandler));
  }
}
