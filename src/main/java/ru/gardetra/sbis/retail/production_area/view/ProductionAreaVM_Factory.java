/*
 * Creates ProductionAreaVM from four providers: router, screen arguments, collection-item actions
 * helper and resources. get resolves each provider in the constructor's parameter order and passes
 * the results to newInstance, which calls the constructor directly. The component wraps this
 * factory in DoubleCheck, so within one component get normally runs once.
 */
package ru.gardetra.sbis.retail.production_area.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.production_area.router.ProductionAreaRouter;
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductionAreaVM_Factory implements Factory<ProductionAreaVM> {
  private final Provider<ProductionAreaRouter> productionAreaRouterProvider;

  // Holds the screen arguments, which in this component come from the module's provideWorkplaceId
  // applied to the fragment.
  private final Provider<ProductionAreaScreenArgs> initialArgsProvider;

  private final Provider<CollectionItemActionsHelper> collectionItemsActionsApplierProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProductionAreaVM_Factory(Provider<ProductionAreaRouter> productionAreaRouterProvider,
      Provider<ProductionAreaScreenArgs> initialArgsProvider,
      Provider<CollectionItemActionsHelper> collectionItemsActionsApplierProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.productionAreaRouterProvider = productionAreaRouterProvider;
    this.initialArgsProvider = initialArgsProvider;
    this.collectionItemsActionsApplierProvider = collectionItemsActionsApplierProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductionAreaVM get() {
    // Each call resolves all four dependencies afresh, so without an outer cache every get would
    // yield a new view model with a new router and new screen arguments.
    return newInstance(productionAreaRouterProvider.get(), initialArgsProvider.get(), collectionItemsActionsApplierProvider.get(), resourceProvider.get());
  }

  public static ProductionAreaVM_Factory create(
      Provider<ProductionAreaRouter> productionAreaRouterProvider,
      Provider<ProductionAreaScreenArgs> initialArgsProvider,
      Provider<CollectionItemActionsHelper> collectionItemsActionsApplierProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProductionAreaVM_Factory(productionAreaRouterProvider, initialArgsProvider, collectionItemsActionsApplierProvider, resourceProvider);
  }

  // Argument order must match the ProductionAreaVM constructor; each value is passed through
  // unchanged.
  public static ProductionAreaVM newInstance(ProductionAreaRouter productionAreaRouter,
      ProductionAreaScreenArgs initialArgs,
      CollectionItemActionsHelper collectionItemsActionsApplier, ResourceProvider resourceProvider) {
    return new ProductionAreaVM(productionAreaRouter, initialArgs, collectionItemsActionsApplier, resourceProvider);
  }
}
