/*
 * Supplies OpenShiftDelegate instances by calling its constructor with an OpenShiftInteractor and
 * a ControllerEventsProvider. Both dependencies arrive as providers and are resolved only on each
 * get call.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftInteractor;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpenShiftDelegate_Factory implements Factory<OpenShiftDelegate> {
  private final Provider<OpenShiftInteractor> openShiftInteractorProvider;

  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  public OpenShiftDelegate_Factory(Provider<OpenShiftInteractor> openShiftInteractorProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider) {
    this.openShiftInteractorProvider = openShiftInteractorProvider;
    this.controllerEventsProvider = controllerEventsProvider;
  }

  @Override
  public OpenShiftDelegate get() {
    // Both providers are queried on every call, and each call returns a new delegate; nothing is
    // cached here.
    return newInstance(openShiftInteractorProvider.get(), controllerEventsProvider.get());
  }

  public static OpenShiftDelegate_Factory create(
      Provider<OpenShiftInteractor> openShiftInteractorProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider) {
    return new OpenShiftDelegate_Factory(openShiftInteractorProvider, controllerEventsProvider);
  }

  // Builds a delegate from ready instances, without providers, passing them straight to the
  // constructor.
  public static OpenShiftDelegate newInstance(OpenShiftInteractor openShiftInteractor,
      ControllerEventsProvider controllerEventsProvider) {
    return new OpenShiftDelegate(openShiftInteractor, controllerEventsProvider);
  }
}
