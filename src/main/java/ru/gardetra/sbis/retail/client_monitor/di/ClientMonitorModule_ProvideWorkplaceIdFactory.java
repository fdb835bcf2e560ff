/*
 * Adapts ClientMonitorModule.provideWorkplaceId to a Factory of Integer, resolving the
 * ClientMonitorFragment from its provider on every get() and delegating to the static
 * provideWorkplaceId.
 */
package ru.gardetra.sbis.retail.client_monitor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientMonitorModule_ProvideWorkplaceIdFactory implements Factory<Integer> {
  private final ClientMonitorModule module;

  private final Provider<ClientMonitorFragment> fragmentProvider;

  public ClientMonitorModule_ProvideWorkplaceIdFactory(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    // The static method returns a primitive int, which is boxed here to satisfy Factory<Integer>;
    // for example, a workplace id of 7 comes back as an Integer holding 7, never null.
    return provideWorkplaceId(module, fragmentProvider.get());
  }

  public static ClientMonitorModule_ProvideWorkplaceIdFactory create(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    return new ClientMonitorModule_ProvideWorkplaceIdFactory(module, fragmentProvider);
  }

  public static int provideWorkplaceId(ClientMonitorModule instance, ClientMonitorFragment fragment) {
    return instance.provideWorkplaceId(fragment);
  }
}
