/*
 * Supplies CollectionItemActionsHelper objects to Dagger: create returns one shared factory, and
 * each get call builds a new helper through newInstance with no arguments.
 */
package ru.gardetra.retail.presto_feature.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CollectionItemActionsHelper_Factory implements Factory<CollectionItemActionsHelper> {
  @Override
  public CollectionItemActionsHelper get() {
    return newInstance();
  }

  public static CollectionItemActionsHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionItemActionsHelper newInstance() {
    return new CollectionItemActionsHelper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, on the first create call, so the shared factory is created
     * lazily.
     */
    private static final CollectionItemActionsHelper_Factory INSTANCE = new CollectionItemActionsHelper_Factory();

    private InstanceHolder() {}
  }
}
