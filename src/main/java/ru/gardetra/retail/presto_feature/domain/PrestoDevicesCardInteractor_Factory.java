/*
 * Supplies PrestoDevicesCardInteractor objects to Dagger: create returns one shared factory, and
 * each get call builds a new interactor through newInstance with no arguments.
 */
package ru.gardetra.retail.presto_feature.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PrestoDevicesCardInteractor_Factory implements Factory<PrestoDevicesCardInteractor> {
  @Override
  public PrestoDevicesCardInteractor get() {
    return newInstance();
  }

  public static PrestoDevicesCardInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrestoDevicesCardInteractor newInstance() {
    return new PrestoDevicesCardInteractor();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, on the first create call, so the shared factory is created
     * lazily.
     */
    private static final PrestoDevicesCardInteractor_Factory INSTANCE = new PrestoDevicesCardInteractor_Factory();

    private InstanceHolder() {}
  }
}
