/*
 * Turns ClientMonitorModule.provideDeviceType into a Factory yielding a UUID. Each get() resolves
 * the ClientMonitorFragment anew and forwards it, with the module, to the static
 * provideDeviceType, which other code can call when it already holds both.
 */
package ru.gardetra.sbis.retail.client_monitor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientMonitorModule_ProvideDeviceTypeFactory implements Factory<UUID> {
  private final ClientMonitorModule module;

  private final Provider<ClientMonitorFragment> fragmentProvider;

  public ClientMonitorModule_ProvideDeviceTypeFactory(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public UUID get() {
    return provideDeviceType(module, fragmentProvider.get());
  }

  public static ClientMonitorModule_ProvideDeviceTypeFactory create(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    return new ClientMonitorModule_ProvideDeviceTypeFactory(module, fragmentProvider);
  }

  // The result goes back unchecked, so a null from the module reaches the caller, and consumers of
  // this Factory must handle a missing value, as the @Nullable marks state.
  @Nullable
  public static UUID provideDeviceType(ClientMonitorModule instance,
      ClientMonitorFragment fragment) {
    return instance.provideDeviceType(fragment);
  }
}
