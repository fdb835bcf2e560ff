/*
 * Wires the production area screen. A builder collects the shared singleton component and the
 * fragment, and the constructor then builds a chain of providers. The fragment feeds both the
 * router and the screen arguments, and those two, plus a collection-actions helper and a resource
 * provider, feed the view model. Injecting a fragment stores a ViewModelFactory that wraps the
 * view-model provider. Because that provider is memoized, every factory handed out by one
 * component yields the same view model. Callers must run the builder setters, then buildComponent,
 * then inject.
 */
package ru.gardetra.sbis.retail.production_area.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper_Factory;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.production_area.router.ProductionAreaRouter;
import ru.gardetra.sbis.retail.production_area.router.ProductionAreaRouter_Factory;
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment;
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment_MembersInjector;
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM;
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM_Factory;
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProductionAreaComponent implements ProductionAreaComponent {
  private final DaggerProductionAreaComponent productionAreaComponent = this;

  // Always returns the fragment passed to the builder; every fragment-dependent provider below
  // reads the fragment through this one.
  private Provider<ProductionAreaFragment> productionAreaFragmentProvider;

  private Provider<ProductionAreaRouter> productionAreaRouterProvider;

  private Provider<ProductionAreaScreenArgs> provideWorkplaceIdProvider;

  private Provider<ResourceProvider> getResourceProvider;

  // Memoized with DoubleCheck: the first get builds the view model and later calls return that
  // same object, so the router and screen arguments behind it are also built only once.
  private Provider<ProductionAreaVM> productionAreaVMProvider;

  private DaggerProductionAreaComponent(ProductionAreaModule productionAreaModuleParam,
      CommonSingletonComponent commonSingletonComponentParam,
      ProductionAreaFragment productionAreaFragmentParam) {

    initialize(productionAreaModuleParam, commonSingletonComponentParam, productionAreaFragmentParam);

  }

  public static ProductionAreaComponent.ProductionAreaComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProductionAreaModule productionAreaModuleParam,
      final CommonSingletonComponent commonSingletonComponentParam,
      final ProductionAreaFragment productionAreaFragmentParam) {
    // Must be assigned first because the router and screen-argument factories on the next two
    // lines take this field; moving it later would hand them a null provider.
    this.productionAreaFragmentProvider = InstanceFactory.<ProductionAreaFragment>create(productionAreaFragmentParam);
    this.productionAreaRouterProvider = ProductionAreaRouter_Factory.create(productionAreaFragmentProvider);
    this.provideWorkplaceIdProvider = ProductionAreaModule_ProvideWorkplaceIdFactory.create(productionAreaModuleParam, productionAreaFragmentProvider);
    // Not cached: each get asks the singleton component again for its resource provider.
    this.getResourceProvider = new ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(commonSingletonComponentParam);
    this.productionAreaVMProvider = DoubleCheck.provider(ProductionAreaVM_Factory.create(productionAreaRouterProvider, provideWorkplaceIdProvider, CollectionItemActionsHelper_Factory.create(), getResourceProvider));
  }

  @Override
  public void inject(ProductionAreaFragment fragment) {
    // A new ViewModelFactory is made on every call, but all of them share
    // productionAreaVMProvider, so injecting the same fragment twice still leads to one view
    // model.
    injectProductionAreaFragment(fragment);
  }

  private ProductionAreaFragment injectProductionAreaFragment(ProductionAreaFragment instance) {
    ProductionAreaFragment_MembersInjector.injectFactory(instance, viewModelFactoryOfProductionAreaVM());
    return instance;
  }

  private ViewModelFactory<ProductionAreaVM> viewModelFactoryOfProductionAreaVM() {
    return new ViewModelFactory<>(productionAreaVMProvider);
  }

  public static final class Builder implements ProductionAreaComponent.ProductionAreaComponentBuilder {
    private CommonSingletonComponent commonSingletonComponent;

    private ProductionAreaFragment productionAreaFragment;

    private Builder() {
    }

    @Override
    public ProductionAreaComponent buildComponent() {

      // Throws if either setter was never called; the module takes no input and is simply created
      // here.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(productionAreaFragment, ProductionAreaFragment.class);
      return new DaggerProductionAreaComponent(
          new ProductionAreaModule(),
          commonSingletonComponent,
          productionAreaFragment);
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      // Null is rejected in the setter itself, so an explicit null fails here rather than later in
      // buildComponent.
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    @Override
    public Builder productionAreaFragment(ProductionAreaFragment productionAreaFragment) {
      this.productionAreaFragment = Preconditions.checkNotNull(productionAreaFragment);
      return this;
    }
  }

  public static final class ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider implements Provider<ResourceProvider> {
    private final CommonSingletonComponent commonSingletonComponent;

    public ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = commonSingletonComponent;
    }

    @Override
    public ResourceProvider get() {
      // Throws if the singleton component hands back null for its resource provider, so the view
      // model never receives a null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }
  }
}
