/*
 * Creates ProductionMonitorVM instances from seven dependency providers. The component builds one
 * factory through create. Each get() call resolves every provider anew and passes the values, in
 * constructor order, to newInstance, which calls the ProductionMonitorVM constructor, so two get()
 * calls yield two distinct view models. newInstance can also be called directly with values
 * already in hand, without the providers.
 */
package ru.gardetra.sbis.retail.production_monitor.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.retail.presto_feature.domain.PrestoDevicesCardInteractor;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductionMonitorVM_Factory implements Factory<ProductionMonitorVM> {
  private final Provider<Integer> workplaceIdProvider;

  private final Provider<UUID> deviceIdProvider;

  private final Provider<UUID> deviceTypeProvider;

  private final Provider<MonitorRouter> monitorRouterProvider;

  private final Provider<PrestoDevicesCardInteractor> devicesCardInteractorProvider;

  // The name refers to the request key, but the production monitor component passes its
  // auth-dialog result-key provider into this slot.
  private final Provider<String> authDialogRequestKeyProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProductionMonitorVM_Factory(Provider<Integer> workplaceIdProvider,
      Provider<UUID> deviceIdProvider, Provider<UUID> deviceTypeProvider,
      Provider<MonitorRouter> monitorRouterProvider,
      Provider<PrestoDevicesCardInteractor> devicesCardInteractorProvider,
      Provider<String> authDialogRequestKeyProvider, Provider<ResourceProvider> resourceProvider) {
    this.workplaceIdProvider = workplaceIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.monitorRouterProvider = monitorRouterProvider;
    this.devicesCardInteractorProvider = devicesCardInteractorProvider;
    this.authDialogRequestKeyProvider = authDialogRequestKeyProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductionMonitorVM get() {
    // workplaceIdProvider yields an Integer that is unboxed into newInstance's int parameter, so a
    // null from it throws NullPointerException here, before the view model is built.
    return newInstance(workplaceIdProvider.get(), deviceIdProvider.get(), deviceTypeProvider.get(), monitorRouterProvider.get(), devicesCardInteractorProvider.get(), authDialogRequestKeyProvider.get(), resourceProvider.get());
  }

  public static ProductionMonitorVM_Factory create(Provider<Integer> workplaceIdProvider,
      Provider<UUID> deviceIdProvider, Provider<UUID> deviceTypeProvider,
      Provider<MonitorRouter> monitorRouterProvider,
      Provider<PrestoDevicesCardInteractor> devicesCardInteractorProvider,
      Provider<String> authDialogRequestKeyProvider, Provider<ResourceProvider> resourceProvider) {
    // The argument order must mirror the constructor. deviceId and deviceType are both UUID
    // providers, so swapping them still compiles and would silently exchange the two values.
    return new ProductionMonitorVM_Factory(workplaceIdProvider, deviceIdProvider, deviceTypeProvider, monitorRouterProvider, devicesCardInteractorProvider, authDialogRequestKeyProvider, resourceProvider);
  }

  public static ProductionMonitorVM newInstance(int workplaceId, UUID deviceId, UUID deviceType,
      MonitorRouter monitorRouter, PrestoDevicesCardInteractor devicesCardInteractor,
      String authDialogRequestKey, ResourceProvider resourceProvider) {
    return new ProductionMonitorVM(workplaceId, deviceId, deviceType, monitorRouter, devicesCardInteractor, authDialogRequestKey, resourceProvider);
  }
}
