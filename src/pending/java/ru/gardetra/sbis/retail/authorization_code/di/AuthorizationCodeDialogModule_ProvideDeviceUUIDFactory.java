/*
 * Dagger factory that supplies a UUID by passing a dialog fragment from an injected provider to
 * the module's provideDeviceUUID method.
 */
package ru.gardetra.sbis.retail.authorization_code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationCodeDialogModule_ProvideDeviceUUIDFactory implements Factory<UUID> {
  private final AuthorizationCodeDialogModule module;

  private final Provider<AuthorizationCodeDialogFragment> dialogProvider;

  public AuthorizationCodeDialogModule_ProvideDeviceUUIDFactory(AuthorizationCodeDialogModule module,
      Provider<AuthorizationCodeDialogFragment> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public UUID get() {
    // Each call fetches the fragment from the provider and calls the module again, so this factory
    // keeps no result between calls.
    return provideDeviceUUID(module, dialogProvider.get());
  }

  // Static creation path that only stores the module and provider; nothing is resolved until get
  // is called.
  public static AuthorizationCodeDialogModule_ProvideDeviceUUIDFactory create(
      AuthorizationCodeDialogModule module,
      Provider<AuthorizationCodeDialogFragment> dialogProvider) {
    return new AuthorizationCodeDialogModule_ProvideDeviceUUIDFactory(module, dialogProvider);
  }

  public static UUID provideDeviceUUID(AuthorizationCodeDialogModule instance,
      AuthorizationCodeDialogFragment dialog) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUUID(dialog));
  }
}
