/*
 * Builds CorrectionCheckInteractor instances by pulling three dependencies from javax.inject
 * providers and passing them to the interactor's constructor. create wraps the providers in a
 * factory, get resolves each provider when it is called, and newInstance does the construction
 * itself, so a caller that already holds the three objects can call it directly. Only providers
 * are stored, never resolved values, so nothing is cached between calls.
 */
package ru.gardetra.retail.cashboxes.ui.correction_check.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper;
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository;
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade;

@DaggerGenerated
public final class CorrectionCheckInteractor_Factory implements Factory<CorrectionCheckInteractor> {
  /**
   * Supplies the DependencyProvider around ShiftKkmFacade; it is read only inside get and goes to
   * the constructor as its first argument, named controller.
   */
  private final Provider<DependencyProvider<ShiftKkmFacade>> controllerProvider;

  private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

  private final Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider;

  public CorrectionCheckInteractor_Factory(
      Provider<DependencyProvider<ShiftKkmFacade>> controllerProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider) {
    this.controllerProvider = controllerProvider;
    this.workplaceRepositoryProvider = workplaceRepositoryProvider;
    this.salesPointCommandWrapperProvider = salesPointCommandWrapperProvider;
  }

  @Override
  public CorrectionCheckInteractor get() {
    // Every call asks all three providers again, in constructor order, so whether interactors
    // share dependencies depends on how those providers are scoped.
    return newInstance(controllerProvider.get(), workplaceRepositoryProvider.get(), salesPointCommandWrapperProvider.get());
  }

  public static CorrectionCheckInteractor_Factory create(
      Provider<DependencyProvider<ShiftKkmFacade>> controllerProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider) {
    return new CorrectionCheckInteractor_Factory(controllerProvider, workplaceRepositoryProvider, salesPointCommandWrapperProvider);
  }

  public static CorrectionCheckInteractor newInstance(
      DependencyProvider<ShiftKkmFacade> controller, WorkplaceRepository workplaceRepository,
      SalesPointCommandWrapper salesPointCommandWrapper) {
    return new CorrectionCheckInteractor(controller, workplaceRepository, salesPointCommandWrapper);
  }
}
