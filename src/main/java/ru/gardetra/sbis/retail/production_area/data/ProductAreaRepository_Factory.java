/*
 * Builds ProductAreaRepository objects for Dagger. Each get() or newInstance() call makes a new
 * repository with its no-argument constructor.
 */
package ru.gardetra.sbis.retail.production_area.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAreaRepository_Factory implements Factory<ProductAreaRepository> {
  @Override
  public ProductAreaRepository get() {
    return newInstance();
  }

  public static ProductAreaRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductAreaRepository newInstance() {
    return new ProductAreaRepository();
  }

  // Holds the single stateless factory. The JVM creates it on the first use of create(), so every
  // create() call returns the same object.
  public static final class InstanceHolder {
    private static final ProductAreaRepository_Factory INSTANCE = new ProductAreaRepository_Factory();

    private InstanceHolder() {
    }
  }
}
