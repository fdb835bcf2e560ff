/*
 * Sets the fragment's factory field to a ViewModelFactory for AuthorizationDialogViewModel.
 * injectMembers takes the factory from the held provider, while the static injectFactory takes it
 * directly and is what the component uses.
 */
package ru.gardetra.sbis.retail.authorization_code.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
public final class AuthorizationCodeDialogFragment_MembersInjector implements MembersInjector<AuthorizationCodeDialogFragment> {
  private final Provider<ViewModelFactory<AuthorizationDialogViewModel>> factoryProvider;

  public AuthorizationCodeDialogFragment_MembersInjector(
      Provider<ViewModelFactory<AuthorizationDialogViewModel>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AuthorizationCodeDialogFragment> create(
      Provider<ViewModelFactory<AuthorizationDialogViewModel>> factoryProvider) {
    return new AuthorizationCodeDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AuthorizationCodeDialogFragment instance) {
    // The provider is asked once per injection, so injecting the same fragment twice replaces the
    // earlier factory.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment.factory")
  public static void injectFactory(AuthorizationCodeDialogFragment instance,
      ViewModelFactory<AuthorizationDialogViewModel> factory) {
    // Assigns the field directly, so that field must stay visible to this package for injection to
    // compile.
    instance.factory = factory;
  }
}
