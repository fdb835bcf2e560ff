/*
 * Builds OpenShiftInteractor for injection by delegating to OpenShiftModule.provideInteractor. The
 * module and the api provider are stored once, and each get call creates a fresh interactor from
 * them.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftInteractor;
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpenShiftModule_ProvideInteractorFactory implements Factory<OpenShiftInteractor> {
  private final OpenShiftModule module;

  private final Provider<ShiftKkmApi> apiProvider;

  public OpenShiftModule_ProvideInteractorFactory(OpenShiftModule module,
      Provider<ShiftKkmApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OpenShiftInteractor get() {
    // The api is resolved at this moment, not when the factory is built, so each call sees the
    // provider's current binding.
    return provideInteractor(module, apiProvider.get());
  }

  public static OpenShiftModule_ProvideInteractorFactory create(OpenShiftModule module,
      Provider<ShiftKkmApi> apiProvider) {
    return new OpenShiftModule_ProvideInteractorFactory(module, apiProvider);
  }

  public static OpenShiftInteractor provideInteractor(OpenShiftModule instance, ShiftKkmApi api) {
    // If the module returns null, checkNotNullFromProvides throws instead of injecting a null
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(api));
  }
}
