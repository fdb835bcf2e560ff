/*
 * Builds AuthorizationDialogViewModel instances from three providers: a router, a ResourceProvider
 * and a device card. get() pulls one value from each provider in that order and passes them to the
 * view model constructor through newInstance. create only stores the providers, so nothing is
 * resolved until get() is called.
 */
package ru.gardetra.sbis.retail.authorization_code.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.authorization_code.router.AuthorizationCodeDialogRouter;
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable;

@DaggerGenerated
public final class AuthorizationDialogViewModel_Factory implements Factory<AuthorizationDialogViewModel> {
  private final Provider<AuthorizationCodeDialogRouter> authorizationDialogRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeviceCardAuthCodeSupportable> deviceCardProvider;

  public AuthorizationDialogViewModel_Factory(
      Provider<AuthorizationCodeDialogRouter> authorizationDialogRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeviceCardAuthCodeSupportable> deviceCardProvider) {
    this.authorizationDialogRouterProvider = authorizationDialogRouterProvider;
    this.resourceProvider = resourceProvider;
    this.deviceCardProvider = deviceCardProvider;
  }

  @Override
  public AuthorizationDialogViewModel get() {
    // Each call asks all three providers again and builds a new view model. With the component's
    // wiring, every view model therefore gets its own new router.
    return newInstance(authorizationDialogRouterProvider.get(), resourceProvider.get(), deviceCardProvider.get());
  }

  public static AuthorizationDialogViewModel_Factory create(
      Provider<AuthorizationCodeDialogRouter> authorizationDialogRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeviceCardAuthCodeSupportable> deviceCardProvider) {
    return new AuthorizationDialogViewModel_Factory(authorizationDialogRouterProvider, resourceProvider, deviceCardProvider);
  }

  /**
   * Lets a caller build the view model from ready values without providers. The arguments must
   * follow the constructor's order: router, resources, then device card.
   */
  public static AuthorizationDialogViewModel newInstance(AuthorizationCodeDialogRouter authorizationDialogRouter,
      ResourceProvider resourceProvider, DeviceCardAuthCodeSupportable deviceCard) {
    return new AuthorizationDialogViewModel(authorizationDialogRouter, resourceProvider, deviceCard);
  }
}
