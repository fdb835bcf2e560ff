/*
 * Builds PendingCheckMarkValidationViewModel objects for Dagger. The factory keeps three
 * providers, and each get() call takes one Operation, RxBus and ResourceProvider from them and
 * passes them to the view model constructor through newInstance.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingCheckMarkValidationViewModel_Factory implements Factory<PendingCheckMarkValidationViewModel> {
  // Kept for the factory's whole lifetime and asked again on every get(), so whether two view
  // models share an Operation depends on how that binding is scoped.
  private final Provider<Operation> operationProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public PendingCheckMarkValidationViewModel_Factory(Provider<Operation> operationProvider,
      Provider<RxBus> rxBusProvider, Provider<ResourceProvider> resourceProvider) {
    this.operationProvider = operationProvider;
    this.rxBusProvider = rxBusProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PendingCheckMarkValidationViewModel get() {
    // Providers are read in constructor-parameter order. A new view model is built on every call,
    // even when the providers return shared objects.
    return newInstance(operationProvider.get(), rxBusProvider.get(), resourceProvider.get());
  }

  public static PendingCheckMarkValidationViewModel_Factory create(
      Provider<Operation> operationProvider, Provider<RxBus> rxBusProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PendingCheckMarkValidationViewModel_Factory(operationProvider, rxBusProvider, resourceProvider);
  }

  public static PendingCheckMarkValidationViewModel newInstance(Operation operation, RxBus rxBus,
      ResourceProvider resourceProvider) {
    return new PendingCheckMarkValidationViewModel(operation, rxBus, resourceProvider);
  }
}
