/*
 * Exposes ClientMonitorModule.provideDeviceId as a Factory of UUID. get() pulls the current
 * ClientMonitorFragment from its provider and hands it to the module through the static
 * provideDeviceId, which callers that already hold a fragment can also use directly.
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
public final class ClientMonitorModule_ProvideDeviceIdFactory implements Factory<UUID> {
  private final ClientMonitorModule module;

  private final Provider<ClientMonitorFragment> fragmentProvider;

  public ClientMonitorModule_ProvideDeviceIdFactory(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public UUID get() {
    return provideDeviceId(module, fragmentProvider.get());
  }

  public static ClientMonitorModule_ProvideDeviceIdFactory create(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    return new ClientMonitorModule_ProvideDeviceIdFactory(module, fragmentProvider);
  }

  // No null check happens here: whatever the module returns, null included, passes straight
  // through, which matches the @Nullable on get().
  @Nullable
  public static UUID provideDeviceId(ClientMonitorModule instance,
      ClientMonitorFragment fragment) {
    return instance.provideDeviceId(fragment);
  }
}
