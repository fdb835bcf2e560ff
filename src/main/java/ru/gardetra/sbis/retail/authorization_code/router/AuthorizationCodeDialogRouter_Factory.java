/*
 * Creates AuthorizationCodeDialogRouter objects, each built around the fragment taken from the
 * held provider when get() runs. create only wraps the provider, while newInstance builds a router
 * straight from a fragment without any provider.
 */
package ru.gardetra.sbis.retail.authorization_code.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment;

@DaggerGenerated
public final class AuthorizationCodeDialogRouter_Factory implements Factory<AuthorizationCodeDialogRouter> {
  private final Provider<AuthorizationCodeDialogFragment> authorizationDialogFragmentProvider;

  public AuthorizationCodeDialogRouter_Factory(
      Provider<AuthorizationCodeDialogFragment> authorizationDialogFragmentProvider) {
    this.authorizationDialogFragmentProvider = authorizationDialogFragmentProvider;
  }

  @Override
  public AuthorizationCodeDialogRouter get() {
    // A new router is built on every call and none is kept, so callers wanting one shared router
    // must hold on to it themselves.
    return newInstance(authorizationDialogFragmentProvider.get());
  }

  public static AuthorizationCodeDialogRouter_Factory create(
      Provider<AuthorizationCodeDialogFragment> authorizationDialogFragmentProvider) {
    return new AuthorizationCodeDialogRouter_Factory(authorizationDialogFragmentProvider);
  }

  public static AuthorizationCodeDialogRouter newInstance(
      AuthorizationCodeDialogFragment authorizationDialogFragment) {
    return new AuthorizationCodeDialogRouter(authorizationDialogFragment);
  }
}
