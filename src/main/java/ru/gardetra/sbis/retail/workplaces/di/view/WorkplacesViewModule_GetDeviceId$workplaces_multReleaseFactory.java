/*
 * Supplies the device id string to Dagger. The DeviceIdRepository comes from the given Provider,
 * and WorkplacesViewModule turns it into the id. The repository is resolved lazily on each get,
 * and the module's result is null-checked before it is returned.
 */
package ru.gardetra.sbis.retail.workplaces.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.crud.devices.settings.crud.workplace.DeviceIdRepository;

@DaggerGenerated
public final class WorkplacesViewModule_GetDeviceId$workplaces_multReleaseFactory implements Factory<String> {
  private final WorkplacesViewModule module;

  /**
   * This is the provider rather than the repository itself, so the repository is looked up only
   * when an id is actually requested.
   */
  private final Provider<DeviceIdRepository> deviceIdRepositoryProvider;

  public WorkplacesViewModule_GetDeviceId$workplaces_multReleaseFactory(
      WorkplacesViewModule module, Provider<DeviceIdRepository> deviceIdRepositoryProvider) {
    this.module = module;
    this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
  }

  @Override
  public String get() {
    // Each get fetches the repository again and asks the module again, so nothing is cached in
    // this factory.
    return getDeviceId$workplaces_multRelease(module, deviceIdRepositoryProvider.get());
  }

  public static WorkplacesViewModule_GetDeviceId$workplaces_multReleaseFactory create(
      WorkplacesViewModule module, Provider<DeviceIdRepository> deviceIdRepositoryProvider) {
    return new WorkplacesViewModule_GetDeviceId$workplaces_multReleaseFactory(module, deviceIdRepositoryProvider);
  }

  public static String getDeviceId$workplaces_multRelease(WorkplacesViewModule instance,
      DeviceIdRepository deviceIdRepository) {
    // checkNotNullFromProvides throws if the module returns null, so the injected String is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceId$workplaces_multRelease(deviceIdRepository));
  }
}
