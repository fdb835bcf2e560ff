/*
 * Supplies ObservableItemsOperationsPopupStringChangerImpl objects: get() resolves both stored
 * providers, the CollectionItemActionsHelper first and then the ResourceProvider, and passes them
 * in that order to newInstance, which calls the constructor. Each get() builds a new instance, and
 * whether its dependencies are shared depends only on the providers given to create() or the
 * constructor.
 */
package ru.gardetra.retail.presto_feature.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper;
import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
public final class ObservableItemsOperationsPopupStringChangerImpl_Factory implements Factory<ObservableItemsOperationsPopupStringChangerImpl> {
  private final Provider<CollectionItemActionsHelper> collectionItemsActionsHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ObservableItemsOperationsPopupStringChangerImpl_Factory(
      Provider<CollectionItemActionsHelper> collectionItemsActionsHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.collectionItemsActionsHelperProvider = collectionItemsActionsHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ObservableItemsOperationsPopupStringChangerImpl get() {
    // Both providers are asked anew on every call, so providers that return fresh objects give
    // each instance its own dependencies.
    return newInstance(collectionItemsActionsHelperProvider.get(), resourceProvider.get());
  }

  public static ObservableItemsOperationsPopupStringChangerImpl_Factory create(
      Provider<CollectionItemActionsHelper> collectionItemsActionsHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ObservableItemsOperationsPopupStringChangerImpl_Factory(collectionItemsActionsHelperProvider, resourceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, bypassing the providers entirely.
   */
  public static ObservableItemsOperationsPopupStringChangerImpl newInstance(
      CollectionItemActionsHelper collectionItemsActionsHelper, ResourceProvider resourceProvider) {
    return new ObservableItemsOperationsPopupStringChangerImpl(collectionItemsActionsHelper, resourceProvider);
  }
}
