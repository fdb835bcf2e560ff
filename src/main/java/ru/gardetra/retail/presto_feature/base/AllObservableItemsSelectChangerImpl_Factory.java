/*
 * Supplies AllObservableItemsSelectChangerImpl objects: get() asks the stored provider for a
 * CollectionItemActionsHelper and hands it to newInstance, which calls the constructor, so each
 * get() builds a new instance. create() wraps a provider in a factory, and newInstance serves
 * callers that already hold the helper.
 */
package ru.gardetra.retail.presto_feature.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.presto_feature.utils.CollectionItemActionsHelper;

@DaggerGenerated
public final class AllObservableItemsSelectChangerImpl_Factory implements Factory<AllObservableItemsSelectChangerImpl> {
  /**
   * Only stored by the constructor and resolved on every get() call, so whatever the provider
   * returns at that moment is what the new instance receives.
   */
  private final Provider<CollectionItemActionsHelper> collectionItemsActionsHelperProvider;

  public AllObservableItemsSelectChangerImpl_Factory(
      Provider<CollectionItemActionsHelper> collectionItemsActionsHelperProvider) {
    this.collectionItemsActionsHelperProvider = collectionItemsActionsHelperProvider;
  }

  @Override
  public AllObservableItemsSelectChangerImpl get() {
    return newInstance(collectionItemsActionsHelperProvider.get());
  }

  public static AllObservableItemsSelectChangerImpl_Factory create(
      Provider<CollectionItemActionsHelper> collectionItemsActionsHelperProvider) {
    return new AllObservableItemsSelectChangerImpl_Factory(collectionItemsActionsHelperProvider);
  }

  public static AllObservableItemsSelectChangerImpl newInstance(
      CollectionItemActionsHelper collectionItemsActionsHelper) {
    return new AllObservableItemsSelectChangerImpl(collectionItemsActionsHelper);
  }
}
