/*
 * Builds the catalog screen's view component. The builder collects the parent catalog component,
 * the view model, the hosting fragment and a tablet flag, and build() creates one implementation
 * that holds a router and a presenter. The router reaches the fragment, its activity and the
 * activity's support fragment manager through an AndroidComponent wrapper. The presenter gets the
 * view model, an interactor over the parent's command wrapper, a router proxy, a new list filter,
 * and the parent's subscription manager and network utils. inject() then fills the fragment with
 * the catalog feature and a fresh adapter.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.di.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointListFilter;
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogRouter;
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogViewContract;
import ru.gardetra.sbis.retail.sales_points_catalog.di.SalesPointsCatalogComponent;
import ru.gardetra.sbis.retail.sales_points_catalog.domain.SalesPointsCatalogInteractorImpl;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter.SalesPointsCatalogAdapter;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.presenter.SalesPointsCatalogPresenter;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.router.SalesPointsCatalogRouterImpl;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.view.SalesPointsCatalogFragment;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.viewmodel.SalesPointsCatalogViewModel;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSalesPointsCatalogViewComponent {
  private DaggerSalesPointsCatalogViewComponent() {
  }

  // Each call returns a new builder, and every setter returns that same builder so the calls
  // chain.
  public static SalesPointsCatalogViewComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SalesPointsCatalogViewComponent.Builder {
    private SalesPointsCatalogComponent component;

    private SalesPointsCatalogViewModel viewModel;

    private Fragment androidComponent;

    private Boolean isTablet;

    @Override
    public Builder component(SalesPointsCatalogComponent component) {
      // Null is rejected here, so a null argument fails at the setter call rather than later
      // inside build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder viewModel(SalesPointsCatalogViewModel viewModel) {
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
      // The boolean is boxed into a Boolean, so this check cannot fail; the field stays null only
      // while the setter has never been called, which build can then detect.
      this.isTablet = Preconditions.checkNotNull(isTablet);
      return this;
    }

    @Override
    public SalesPointsCatalogViewComponent build() {
      // All four values must have been set before build; a setter that was never called makes
      // build throw, naming the missing class.
      Preconditions.checkBuilderRequirement(component, SalesPointsCatalogComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, SalesPointsCatalogViewModel.class);
      Preconditions.checkBuilderRequirement(androidComponent, Fragment.class);
      Preconditions.checkBuilderRequirement(isTablet, Boolean.class);
      return new SalesPointsCatalogViewComponentImpl(component, viewModel, androidComponent);
    }
  }

  private static final class SalesPointsCatalogViewComponentImpl implements SalesPointsCatalogViewComponent {
    private final SalesPointsCatalogComponent component;

    private final SalesPointsCatalogViewModel viewModel;

    private final SalesPointsCatalogRouter router;

    private final SalesPointsCatalogViewContract.Presenter presenter;

    /**
     * Router and presenter are created once here, so getRouter and getPresenter return the same
     * instances for the whole life of this component.
     */
    private SalesPointsCatalogViewComponentImpl(SalesPointsCatalogComponent component,
        SalesPointsCatalogViewModel viewModel, Fragment fragment) {
      this.component = component;
      this.viewModel = viewModel;
      // The wrapper keeps only the fragment and looks up the activity and fragment manager on each
      // call, so the router sees the fragment's state at call time, not at construction.
      this.router = new SalesPointsCatalogRouterImpl(new AndroidComponent() {
        @Override
        public Fragment getFragment() {
          return fragment;
        }

        @Override
        public FragmentManager getSupportFragmentManager() {
          // requireActivity throws if the fragment is not attached when this is called.
          return fragment.requireActivity().getSupportFragmentManager();
        }

        @Override
        public Activity getActivity() {
          // Unlike getSupportFragmentManager, this returns null instead of throwing when the
          // fragment has no activity.
          return fragment.getActivity();
        }
      });
      this.presenter = new SalesPointsCatalogPresenter(viewModel,
          new SalesPointsCatalogInteractorImpl(component.getSalesPointCommandWrapper()),
          new RouterProxy<SalesPointsCatalogRouter>(), new SalesPointListFilter(),
          component.getSubscriptionManager(), component.getNetworkUtils());
    }

    /**
     * Every inject call gives the fragment a new adapter, while the feature is taken from the
     * parent component.
     */
    @Override
    public void inject(SalesPointsCatalogFragment fragment) {
      fragment.salesPointsCatalogFeature = component.getSalesPointsCatalogFeature();
      fragment.setAdapter(new SalesPointsCatalogAdapter());
    }

    @Override
    public SalesPointsCatalogViewContract.Presenter getPresenter() {
      return presenter;
    }

    @Override
    public SalesPointsCatalogViewModel getViewModel() {
      return viewModel;
    }

    @Override
    public SalesPointsCatalogRouter getRouter() {
      return router;
    }
  }
}
