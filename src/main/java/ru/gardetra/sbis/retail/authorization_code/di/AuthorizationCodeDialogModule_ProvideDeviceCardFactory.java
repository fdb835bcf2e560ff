/*
 * Supplies a DeviceCardAuthCodeSupportable by taking the dialog fragment from its provider and
 * handing it to the module's provideDeviceCard. get() does this on every call, and the static
 * provideDeviceCard rejects a null result.
 */
package ru.gardetra.sbis.retail.authorization_code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment;
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable;

@DaggerGenerated
public final class AuthorizationCodeDialogModule_ProvideDeviceCardFactory implements Factory<DeviceCardAuthCodeSupportable> {
  private final AuthorizationCodeDialogModule module;

  private final Provider<AuthorizationCodeDialogFragment> dialogProvider;

  public AuthorizationCodeDialogModule_ProvideDeviceCardFactory(AuthorizationCodeDialogModule module,
      Provider<AuthorizationCodeDialogFragment> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public DeviceCardAuthCodeSupportable get() {
    // Nothing is cached here. Each call fetches the fragment again and asks the module again for a
    // card.
    return provideDeviceCard(module, dialogProvider.get());
  }

  public static AuthorizationCodeDialogModule_ProvideDeviceCardFactory create(
      AuthorizationCodeDialogModule module,
      Provider<AuthorizationCodeDialogFragment> dialogProvider) {
    return new AuthorizationCodeDialogModule_ProvideDeviceCardFactory(module, dialogProvider);
  }

  public static DeviceCardAuthCodeSupportable provideDeviceCard(
      AuthorizationCodeDialogModule instance, AuthorizationCodeDialogFragment dialog) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null card never reaches the view model factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCard(dialog));
  }
}
