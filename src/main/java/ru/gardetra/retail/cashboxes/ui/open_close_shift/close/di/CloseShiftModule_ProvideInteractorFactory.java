/*
 * Supplies a CloseShiftInteractor for the close-shift screen. Each get call pulls the shift
 * repository, the controller events provider and the review feature from their providers and hands
 * them, in that order, to CloseShiftModule.provideInteractor. The factory stores nothing besides
 * the module and the three providers, so every get goes back to the module. A null return from the
 * module method is rejected by checkNotNullFromProvides.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.sbis.review.decl.ReviewFeature;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseShiftModule_ProvideInteractorFactory implements Factory<CloseShiftInteractor> {
  private final CloseShiftModule module;

  private final Provider<ShiftKkmRepository> repositoryProvider;

  private final Provider<ControllerEventsProvider> controllerEventsProvider;

  private final Provider<ReviewFeature> reviewFeatureProvider;

  public CloseShiftModule_ProvideInteractorFactory(CloseShiftModule module,
      Provider<ShiftKkmRepository> repositoryProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ReviewFeature> reviewFeatureProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.controllerEventsProvider = controllerEventsProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
  }

  @Override
  public CloseShiftInteractor get() {
    // The providers are resolved on every call, so whether the same repository or review feature
    // comes back each time is decided by their own bindings.
    return provideInteractor(module, repositoryProvider.get(), controllerEventsProvider.get(), reviewFeatureProvider.get());
  }

  public static CloseShiftModule_ProvideInteractorFactory create(CloseShiftModule module,
      Provider<ShiftKkmRepository> repositoryProvider,
      Provider<ControllerEventsProvider> controllerEventsProvider,
      Provider<ReviewFeature> reviewFeatureProvider) {
    // Only wires the module and the providers together; nothing is resolved until get is called.
    return new CloseShiftModule_ProvideInteractorFactory(module, repositoryProvider, controllerEventsProvider, reviewFeatureProvider);
  }

  public static CloseShiftInteractor provideInteractor(CloseShiftModule instance,
      ShiftKkmRepository repository, ControllerEventsProvider controllerEventsProvider,
      ReviewFeature reviewFeature) {
    // Static entry point that takes ready instances; the argument order must match the module
    // method's parameters.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository, controllerEventsProvider, reviewFeature));
  }
}
