/*
 * Builds the view component of the sales point list screen. The builder collects a parent
 * SalesPointListComponent, a view model, the hosting fragment and a tablet flag, and build refuses
 * to go on until all four are set. The resulting component creates its router and presenter once,
 * in its constructor, and returns those same instances on every getter call. inject fills the
 * fragment with the app type and a new adapter.
 */
package ru.gardetra.sbis.retail.sales_point_list.di.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointListFilter;
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListRouter;
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListViewContract;
import ru.gardetra.sbis.retail.sales_point_list.di.SalesPointListComponent;
import ru.gardetra.sbis.retail.sales_point_list.presentation.adapter.SalesPointListAdapter;
import ru.gardetra.sbis.retail.sales_point_list.presentation.presenter.SalesPointListPresenter;
import ru.gardetra.sbis.retail.sales_point_list.presentation.router.SalesPointListRouterImpl;
import ru.gardetra.sbis.retail.sales_point_list.presentation.view.SalesPointListFragment;
import ru.gardetra.sbis.retail.sales_point_list.presentation.viewmodel.SalesPointListViewModel;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSalesPointListViewComponent {
  private DaggerSalesPointListViewComponent() {
  }

  // Each call returns a fresh, empty builder.
  public static SalesPointListViewComponent.Builder builder() {
    return new Builder();
  }

  // Every setter rejects null and returns this for chaining; fields stay null until set, which is
  // what build checks.
  private static final class Builder implements SalesPointListViewComponent.Builder {
    private SalesPointListComponent component;

    private SalesPointListViewModel viewModel;

    private Fragment androidComponent;

    private Boolean isTablet;

    @Override
    public Builder component(SalesPointListComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder viewModel(SalesPointListViewModel viewModel) {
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
      // The primitive is boxed, so this check cannot fail; its effect is to make the field
      // non-null, which marks the flag as set.
      this.isTablet = Preconditions.checkNotNull(isTablet);
      return this;
    }

    @Override
    public SalesPointListViewComponent build() {
      // Each check throws if its setter was never called, naming the missing type.
      Preconditions.checkBuilderRequirement(component, SalesPointListComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, SalesPointListViewModel.class);
      Preconditions.checkBuilderRequirement(androidComponent, Fragment.class);
      Preconditions.checkBuilderRequirement(isTablet, Boolean.class);
      return new SalesPointListViewComponentImpl(component, viewModel, androidComponent);
    }
  }

  private static final class SalesPointListViewComponentImpl implements SalesPointListViewComponent {
    private final SalesPointListComponent component;

    private final SalesPointListViewModel viewModel;

    private final SalesPointListRouter router;

    private final SalesPointListViewContract.Presenter presenter;

    private SalesPointListViewComponentImpl(SalesPointListComponent component,
        SalesPointListViewModel viewModel, Fragment fragment) {
      this.component = component;
      this.viewModel = viewModel;
      // Рабочие места открываются поверх списка, в его же контейнере.
      this.router = new SalesPointListRouterImpl(component.getDependency(), new AndroidComponent() {
        @Override
        public Fragment getFragment() {
          return fragment;
        }

        @Override
        public FragmentManager getSupportFragmentManager() {
          // requireActivity throws if the fragment is not attached to an activity at the moment
          // the router asks for the manager.
          return fragment.requireActivity().getSupportFragmentManager();
        }

        @Override
        public Activity getActivity() {
          return fragment.getActivity();
        }
      }, fragment.getId(), fragment.getId(), fragment.getId());
      // The presenter gets a new, empty RouterProxy and a new filter, not the router built above,
      // which is exposed only through getRouter. The subscription manager and network utils come
      // from the parent component and are shared with whatever else uses that component.
      this.presenter = new SalesPointListPresenter(viewModel, component.getSalesPointCommandWrapper(),
          new RouterProxy<SalesPointListRouter>(), new SalesPointListFilter(),
          component.getSubscriptionManager(), component.getNetworkUtils());
    }

    @Override
    public void inject(SalesPointListFragment fragment) {
      // Writes the app type straight into the fragment's field; each call gives the fragment a new
      // adapter, replacing any earlier one.
      fragment.currentAppType = component.getAppType();
      fragment.setAdapter(new SalesPointListAdapter());
    }

    @Override
    public SalesPointListViewContract.Presenter getPresenter() {
      return presenter;
    }

    @Override
    public SalesPointListViewModel getViewModel() {
      return viewModel;
    }

    @Override
    public SalesPointListRouter getRouter() {
      return router;
    }
  }
}
