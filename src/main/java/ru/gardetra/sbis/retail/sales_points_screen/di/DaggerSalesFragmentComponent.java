/*
 * Wires the sales point screen: the builder collects a CommonSingletonComponent and the
 * SalesPointFragment, initialize chains providers from them, and inject hands the fragment a
 * ViewModelFactory backed by the view model provider. No provider here is scoped, so each get on
 * the view model provider builds a fresh SalesPointFragmentVM with a fresh router, UUID and screen
 * caller, all taken from the same fragment. The fragment both feeds the graph and receives the
 * injection, so one component belongs to one fragment.
 */
package ru.gardetra.sbis.retail.sales_points_screen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper_Factory;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.sales_points_screen.router.SalesPointFragmentRouter;
import ru.gardetra.sbis.retail.sales_points_screen.router.SalesPointFragmentRouter_Factory;
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment;
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragmentVM;
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragmentVM_Factory;
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment_MembersInjector;
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSalesFragmentComponent implements SalesFragmentComponent {
  // Wraps the fragment given to the builder; the device UUID, router and screen caller providers
  // all read the fragment through it.
  private Provider<SalesPointFragment> salesPointFragmentProvider;

  private Provider<UUID> provideDeviceUUIDProvider;

  private Provider<SalesPointFragmentRouter> salesPointFragmentRouterProvider;

  private Provider<SalesPointsScreenCaller> provideScreenCallerProvider;

  private Provider<ResourceProvider> getResourceProvider;

  private Provider<SalesPointFragmentVM> salesPointFragmentVMProvider;

  private final DaggerSalesFragmentComponent salesFragmentComponent = this;

  // Private, so a component is only made by Builder.buildComponent, which has already checked both
  // arguments.
  private DaggerSalesFragmentComponent(SalesFragmentModule salesFragmentModuleParam,
      CommonSingletonComponent commonSingletonComponentParam, SalesPointFragment fragmentParam) {

    initialize(salesFragmentModuleParam, commonSingletonComponentParam, fragmentParam);

  }

  public static SalesFragmentComponent.SalesFragmentComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(final SalesFragmentModule salesFragmentModuleParam,
      final CommonSingletonComponent commonSingletonComponentParam,
      final SalesPointFragment fragmentParam) {
    // Must be assigned first: the three providers below capture this field when created and would
    // capture null if it were set later.
    this.salesPointFragmentProvider = InstanceFactory.<SalesPointFragment>create(fragmentParam);
    this.provideDeviceUUIDProvider = SalesFragmentModule_ProvideDeviceUUIDFactory.create(salesFragmentModuleParam, salesPointFragmentProvider);
    this.salesPointFragmentRouterProvider = SalesPointFragmentRouter_Factory.create(salesPointFragmentProvider);
    this.provideScreenCallerProvider = SalesFragmentModule_ProvideScreenCallerFactory.create(salesFragmentModuleParam, salesPointFragmentProvider);
    // Asks the shared component for the resource provider on each get rather than once here, and
    // throws if that component returns null.
    this.getResourceProvider = new ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(commonSingletonComponentParam);
    // Assigned last because it captures the providers above; the actions helper factory is created
    // with no dependencies.
    this.salesPointFragmentVMProvider = SalesPointFragmentVM_Factory.create(provideDeviceUUIDProvider, salesPointFragmentRouterProvider, provideScreenCallerProvider, CollectionItemActionsHelper_Factory.create(), getResourceProvider);
  }

  // Sets the fragment's factory field directly and returns the same instance.
  private SalesPointFragment injectSalesPointFragment(SalesPointFragment instance) {
    SalesPointFragment_MembersInjector.injectFactory(instance, viewModelFactoryOfSalesPointFragmentVM());
    return instance;
  }

  // Builds a new ViewModelFactory on every call; all of them share the single view model provider.
  private ViewModelFactory<SalesPointFragmentVM> viewModelFactoryOfSalesPointFragmentVM() {
    return new ViewModelFactory<SalesPointFragmentVM>(salesPointFragmentVMProvider);
  }

  @Override
  public void inject(SalesPointFragment instance) {
    injectSalesPointFragment(instance);
  }

  public static final class Builder implements SalesFragmentComponent.SalesFragmentComponentBuilder {
    private CommonSingletonComponent commonSingletonComponent;

    private SalesPointFragment salesPointFragment;

    private Builder() {
    }

    /**
     * Fails with an exception naming the missing type if either setter was never called; the
     * module takes no inputs and is always created here.
     */
    @Override
    public SalesFragmentComponent buildComponent() {
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(salesPointFragment, SalesPointFragment.class);
      return new DaggerSalesFragmentComponent(new SalesFragmentModule(), commonSingletonComponent, salesPointFragment);
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      // Rejects null at once with NullPointerException, so the check in buildComponent only
      // catches a setter that was never called.
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    @Override
    public Builder salesPointFragment(SalesPointFragment salesPointFragment) {
      this.salesPointFragment = Preconditions.checkNotNull(salesPointFragment);
      return this;
    }
  }

  // Adapts the shared component's getter into a Provider so the view model factory can pull a
  // ResourceProvider lazily.
  public static final class ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider implements Provider<ResourceProvider> {
    private final CommonSingletonComponent commonSingletonComponent;

    public ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = commonSingletonComponent;
    }

    @Override
    public ResourceProvider get() {
      // Throws NullPointerException if the shared component returns null for this binding.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }
  }
}
