/*
 * Assigns the ViewModelFactory and auth dialog request key fields of ClientMonitorFragment.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter. DaggerClientMonitorComponent skips the providers and calls those setters directly, with
 * values it builds itself.
 */
package ru.gardetra.sbis.retail.client_monitor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientMonitorFragment_MembersInjector implements MembersInjector<ClientMonitorFragment> {
  private final Provider<ViewModelFactory<ClientMonitorVM>> factoryProvider;

  private final Provider<String> authDialogRequestKeyProvider;

  public ClientMonitorFragment_MembersInjector(
      Provider<ViewModelFactory<ClientMonitorVM>> factoryProvider,
      Provider<String> authDialogRequestKeyProvider) {
    this.factoryProvider = factoryProvider;
    this.authDialogRequestKeyProvider = authDialogRequestKeyProvider;
  }

  public static MembersInjector<ClientMonitorFragment> create(
      Provider<ViewModelFactory<ClientMonitorVM>> factoryProvider,
      Provider<String> authDialogRequestKeyProvider) {
    return new ClientMonitorFragment_MembersInjector(factoryProvider, authDialogRequestKeyProvider);
  }

  @Override
  public void injectMembers(ClientMonitorFragment instance) {
    // Sets the factory first, then the key. Each call to injectMembers takes a fresh value from
    // both providers.
    injectFactory(instance, factoryProvider.get());
    injectAuthDialogRequestKey(instance, authDialogRequestKeyProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment.factory")
  public static void injectFactory(ClientMonitorFragment instance,
      ViewModelFactory<ClientMonitorVM> factory) {
    // Writes the field directly, so ClientMonitorFragment.factory cannot be private.
    instance.factory = factory;
  }

  // The @Named qualifier says which String binding this key has to come from.
  @Named("KEY_AUTH_DIALOG_REQUEST")
  @InjectedFieldSignature("ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment.authDialogRequestKey")
  public static void injectAuthDialogRequestKey(ClientMonitorFragment instance,
      String authDialogRequestKey) {
    instance.authDialogRequestKey = authDialogRequestKey;
  }
}
