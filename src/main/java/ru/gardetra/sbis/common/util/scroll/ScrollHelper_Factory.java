/*
 * Supplies ScrollHelper instances: each get() or newInstance() call builds a new one, while
 * create() hands out one shared factory.
 */
package ru.gardetra.sbis.common.util.scroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScrollHelper_Factory implements Factory<ScrollHelper> {
  @Override
  public ScrollHelper get() {
    return newInstance();
  }

  public static ScrollHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScrollHelper newInstance() {
    return new ScrollHelper();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the shared factory until create() first runs.
     */
    private static final ScrollHelper_Factory INSTANCE = new ScrollHelper_Factory();
  }
}
