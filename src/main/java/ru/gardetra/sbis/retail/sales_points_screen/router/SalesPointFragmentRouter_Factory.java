/*
 * Builds a SalesPointFragmentRouter around the fragment taken from its provider, calling the
 * router constructor anew on every get.
 */
package ru.gardetra.sbis.retail.sales_points_screen.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesPointFragmentRouter_Factory implements Factory<SalesPointFragmentRouter> {
  private final Provider<SalesPointFragment> salesPointFragmentProvider;

  public SalesPointFragmentRouter_Factory(
      Provider<SalesPointFragment> salesPointFragmentProvider) {
    this.salesPointFragmentProvider = salesPointFragmentProvider;
  }

  @Override
  public SalesPointFragmentRouter get() {
    // Nothing is cached: two view models built in turn each receive a separate router, both bound
    // to the same fragment.
    return newInstance(salesPointFragmentProvider.get());
  }

  public static SalesPointFragmentRouter_Factory create(
      Provider<SalesPointFragment> salesPointFragmentProvider) {
    return new SalesPointFragmentRouter_Factory(salesPointFragmentProvider);
  }

  // Constructor path for callers that already hold the fragment; no null check is applied to it.
  public static SalesPointFragmentRouter newInstance(SalesPointFragment salesPointFragment) {
    return new SalesPointFragmentRouter(salesPointFragment);
  }
}
