/*
 * Creates SalesPointFragmentVM from five providers: device UUID, router, screen caller, collection
 * item actions helper and resource provider. The component builds one factory holding these
 * providers, and each get pulls a value from every provider and calls the constructor, so no view
 * model or dependency is reused between calls.
 */
package ru.gardetra.sbis.retail.sales_points_screen.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.sales_points_screen.router.SalesPointFragmentRouter;
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesPointFragmentVM_Factory implements Factory<SalesPointFragmentVM> {
  // Providers are stored rather than their values, so dependencies are resolved only when a view
  // model is requested, not when the component is built.
  private final Provider<UUID> deviceUUIDProvider;

  private final Provider<SalesPointFragmentRouter> salesPointScreenRouterProvider;

  private final Provider<SalesPointsScreenCaller> callerProvider;

  private final Provider<CollectionItemActionsHelper> collectionItemsActionsApplierProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SalesPointFragmentVM_Factory(Provider<UUID> deviceUUIDProvider,
      Provider<SalesPointFragmentRouter> salesPointScreenRouterProvider,
      Provider<SalesPointsScreenCaller> callerProvider,
      Provider<CollectionItemActionsHelper> collectionItemsActionsApplierProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.deviceUUIDProvider = deviceUUIDProvider;
    this.salesPointScreenRouterProvider = salesPointScreenRouterProvider;
    this.callerProvider = callerProvider;
    this.collectionItemsActionsApplierProvider = collectionItemsActionsApplierProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SalesPointFragmentVM get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order; if one throws, such as the null checks on module results, no view model is made.
    return newInstance(deviceUUIDProvider.get(), salesPointScreenRouterProvider.get(), callerProvider.get(), collectionItemsActionsApplierProvider.get(), resourceProvider.get());
  }

  public static SalesPointFragmentVM_Factory create(Provider<UUID> deviceUUIDProvider,
      Provider<SalesPointFragmentRouter> salesPointScreenRouterProvider,
      Provider<SalesPointsScreenCaller> callerProvider,
      Provider<CollectionItemActionsHelper> collectionItemsActionsApplierProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SalesPointFragmentVM_Factory(deviceUUIDProvider, salesPointScreenRouterProvider, callerProvider, collectionItemsActionsApplierProvider, resourceProvider);
  }

  // Constructor path for callers holding ready values; the arguments are passed through unchanged
  // and unchecked.
  public static SalesPointFragmentVM newInstance(UUID deviceUUID,
      SalesPointFragmentRouter salesPointScreenRouter, SalesPointsScreenCaller caller,
      CollectionItemActionsHelper collectionItemsActionsApplier, ResourceProvider resourceProvider) {
    return new SalesPointFragmentVM(deviceUUID, salesPointScreenRouter, caller, collectionItemsActionsApplier, resourceProvider);
  }
}
