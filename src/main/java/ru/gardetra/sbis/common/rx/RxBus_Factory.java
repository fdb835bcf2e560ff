/*
 * Dagger factory for RxBus. create returns one shared factory held in InstanceHolder, while get
 * and newInstance build a new RxBus on each call.
 */
package ru.gardetra.sbis.common.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RxBus_Factory implements Factory<RxBus> {
  @Override
  public RxBus get() {
    return newInstance();
  }

  public static RxBus_Factory create() {
    // The factory itself is shared. Keeping RxBus to one instance is left to the DoubleCheck
    // wrapper in the component.
    return InstanceHolder.INSTANCE;
  }

  public static RxBus newInstance() {
    return new RxBus();
  }

  private static final class InstanceHolder {
    private static final RxBus_Factory INSTANCE = new RxBus_Factory();
  }
}
