/*
 * Constructs ClientMonitorVM from seven providers: workplace id, device id, device type, router,
 * devices card interactor, auth dialog key and resources. DaggerClientMonitorComponent calls
 * create with the providers it has wired. Each get resolves all seven and passes them to
 * newInstance, which calls the constructor.
 */
package ru.gardetra.sbis.retail.client_monitor.view;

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
    "rawtypes"
})
public final class ClientMonitorVM_Factory implements Factory<ClientMonitorVM> {
  // Boxed here but unboxed to int when passed to newInstance, so a null from this provider throws
  // NullPointerException.
  private final Provider<Integer> workplaceIdProvider;

  private final Provider<UUID> deviceIdProvider;

  private final Provider<UUID> deviceTypeProvider;

  private final Provider<MonitorRouter> monitorRouterProvider;

  private final Provider<PrestoDevicesCardInteractor> devicesCardInteractorProvider;

  private final Provider<String> authDialogRequestKeyProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ClientMonitorVM_Factory(Provider<Integer> workplaceIdProvider,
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
  public ClientMonitorVM get() {
    // Arguments are resolved left to right in constructor order on every call. Each get therefore
    // yields a new ClientMonitorVM built from whatever the providers return at that moment.
    return newInstance(workplaceIdProvider.get(), deviceIdProvider.get(), deviceTypeProvider.get(), monitorRouterProvider.get(), devicesCardInteractorProvider.get(), authDialogRequestKeyProvider.get(), resourceProvider.get());
  }

  // Behaves like the constructor; the component uses this static entry point.
  public static ClientMonitorVM_Factory create(Provider<Integer> workplaceIdProvider,
      Provider<UUID> deviceIdProvider, Provider<UUID> deviceTypeProvider,
      Provider<MonitorRouter> monitorRouterProvider,
      Provider<PrestoDevicesCardInteractor> devicesCardInteractorProvider,
      Provider<String> authDialogRequestKeyProvider, Provider<ResourceProvider> resourceProvider) {
    return new ClientMonitorVM_Factory(workplaceIdProvider, deviceIdProvider, deviceTypeProvider, monitorRouterProvider, devicesCardInteractorProvider, authDialogRequestKeyProvider, resourceProvider);
  }

  // Lets callers build the VM from plain values, without any providers.
  public static ClientMonitorVM newInstance(int workplaceId, UUID deviceId, UUID deviceType,
      MonitorRouter monitorRouter, PrestoDevicesCardInteractor devicesCardInteractor,
      String authDialogRequestKey, ResourceProvider resourceProvider) {
    return new ClientMonitorVM(workplaceId, deviceId, deviceType, monitorRouter, devicesCardInteractor, authDialogRequestKey, resourceProvider);
  }
}
