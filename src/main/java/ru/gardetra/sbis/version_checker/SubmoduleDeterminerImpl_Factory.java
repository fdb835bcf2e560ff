/*
 * Builds SubmoduleDeterminerImpl through its no-argument constructor. get() and newInstance()
 * return a new object on every call, while create() always returns one shared factory.
 */
package ru.gardetra.sbis.version_checker;

import dagger.internal.Factory;

public final class SubmoduleDeterminerImpl_Factory implements Factory<SubmoduleDeterminerImpl> {
  @Override
  public SubmoduleDeterminerImpl get() {
    return newInstance();
  }

  public static SubmoduleDeterminerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmoduleDeterminerImpl newInstance() {
    return new SubmoduleDeterminerImpl();
  }

  /**
   * The holder class puts off building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SubmoduleDeterminerImpl_Factory INSTANCE = new SubmoduleDeterminerImpl_Factory();
  }
}
