/*
 * Builds the workplaces screen component from a WorkplacesComponent, the screen's view model, its
 * fragment, a tablet flag and an optional company id. WorkplacesViewComponentImpl's constructor
 * creates everything eagerly and in this order: it reads the device id and puts it into the view
 * model, then makes the router, the list filter and the presenter. The presenter, view model and
 * router are then handed out as the same instances on every call, while inject gives the fragment
 * a new adapter each time.
 */
package ru.gardetra.sbis.retail.workplaces.di.view;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceListFilter;
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesRouter;
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesViewContract;
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponent;
import ru.gardetra.sbis.retail.workplaces.presentation.adapter.WorkplacesAdapter;
import ru.gardetra.sbis.retail.workplaces.presentation.presenter.WorkplacesPresenter;
import ru.gardetra.sbis.retail.workplaces.presentation.router.WorkplacesRouterImpl;
import ru.gardetra.sbis.retail.workplaces.presentation.view.WorkplacesFragment;
import ru.gardetra.sbis.retail.workplaces.presentation.viewmodel.WorkplacesViewModel;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWorkplacesViewComponent {
  private DaggerWorkplacesViewComponent() {
  }

  public static WorkplacesViewComponent.Builder builder() {
    return new Builder();
  }

  // Setters return the builder for chaining. component, viewModel, androidComponent and isTablet
  // reject null at once through Preconditions.checkNotNull.
  private static final class Builder implements WorkplacesViewComponent.Builder {
    private WorkplacesComponent component;

    private WorkplacesViewModel viewModel;

    private Fragment androidComponent;

    private Boolean isTablet;

    private Long companyId;

    @Override
    public Builder component(WorkplacesComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder viewModel(WorkplacesViewModel viewModel) {
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    @Override
    public Builder androidComponent(Fragment fragment) {
      this.androidComponent = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Builder isTablet(boolean isTablet) {
      this.isTablet = Preconditions.checkNotNull(isTablet);
      return this;
    }

    /**
     * Optional: if this is never called, companyId stays null and reaches the filter as null.
     */
    @Override
    public Builder companyId(long companyId) {
      this.companyId = companyId;
      return this;
    }

    @Override
    public WorkplacesViewComponent build() {
      Preconditions.checkBuilderRequirement(component, WorkplacesComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, WorkplacesViewModel.class);
      Preconditions.checkBuilderRequirement(androidComponent, Fragment.class);
      Preconditions.checkBuilderRequirement(isTablet, Boolean.class);
      return new WorkplacesViewComponentImpl(new WorkplacesViewModule(), component, viewModel,
          androidComponent, companyId);
    }
  }

  private static final class WorkplacesViewComponentImpl implements WorkplacesViewComponent {
    private final WorkplacesViewModel viewModel;

    private final String deviceId;

    private final WorkplacesRouter router;

    private final WorkplacesViewContract.Presenter presenter;

    private WorkplacesViewComponentImpl(WorkplacesViewModule workplacesViewModule,
        WorkplacesComponent component, WorkplacesViewModel viewModel, Fragment fragment,
        Long companyId) {
      this.viewModel = viewModel;
      // Read once when the component is built, so this screen does not see a later change in
      // DeviceIdRepository.
      this.deviceId = WorkplacesViewModule_GetDeviceId$workplaces_multReleaseFactory
          .getDeviceId$workplaces_multRelease(workplacesViewModule, component.getDeviceIdRepository());
      // Storing the id in the view model lets the presenter compare workplaces against the same id
      // the adapter gets in inject.
      viewModel.setDeviceId(deviceId);
      this.router = new WorkplacesRouterImpl(component.getDependency(), fragment);
      WorkplaceListFilter filter = new WorkplaceListFilter();
      // The Long is narrowed with intValue, so 42L becomes 42. A null company id leaves byCompany
      // null, and the presenter then creates no new workplaces.
      filter.setByCompany(companyId == null ? null : companyId.intValue());
      // The presenter gets a fresh, empty RouterProxy and not the router built above. That router
      // is reachable only through getRouter.
      this.presenter = new WorkplacesPresenter(viewModel, component.getWorkplaceRepository(),
          component.getShiftKkmApi(), component.getResourceProvider(),
          new RouterProxy<WorkplacesRouter>(), filter, component.getSubscriptionManager(),
          component.getNetworkUtils());
    }

    @Override
    public void inject(WorkplacesFragment fragment) {
      // Each call makes a new WorkplacesAdapter bound to this computer's id, so every injected
      // fragment has its own row state.
      fragment.setAdapter(new WorkplacesAdapter(deviceId));
    }

    @Override
    public WorkplacesViewContract.Presenter getPresenter() {
      return presenter;
    }

    @Override
    public WorkplacesViewModel getViewModel() {
      return viewModel;
    }

    @Override
    public WorkplacesRouter getRouter() {
      return router;
    }
  }
}
