/*
 * Builds MonitorRouter instances for Dagger: get pulls a Fragment and a ResourceProvider from the
 * two stored providers on each call and passes them to newInstance, which invokes the
 * MonitorRouter constructor.
 */
package ru.gardetra.sbis.retail.monitor_common.router;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
public final class MonitorRouter_Factory implements Factory<MonitorRouter> {
  private final Provider<Fragment> monitorFragmentProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public MonitorRouter_Factory(Provider<Fragment> monitorFragmentProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.monitorFragmentProvider = monitorFragmentProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MonitorRouter get() {
    // Both providers are queried on every call, so whether routers share a fragment depends on how
    // those bindings are scoped, not on this factory.
    return newInstance(monitorFragmentProvider.get(), resourceProvider.get());
  }

  public static MonitorRouter_Factory create(Provider<Fragment> monitorFragmentProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new MonitorRouter_Factory(monitorFragmentProvider, resourceProvider);
  }

  /**
   * Needs no providers, so code holding ready values can build a router directly.
   */
  public static MonitorRouter newInstance(Fragment monitorFragment,
      ResourceProvider resourceProvider) {
    return new MonitorRouter(monitorFragment, resourceProvider);
  }
}
