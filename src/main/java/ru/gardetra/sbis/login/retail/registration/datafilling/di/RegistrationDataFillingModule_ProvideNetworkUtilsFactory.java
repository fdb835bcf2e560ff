/*
 * Supplies NetworkUtils by passing the Context from appContextProvider to the module's
 * provideNetworkUtils and rejecting a null result. Nothing is cached here: each get() fetches the
 * Context and calls the module again.
 */
package ru.gardetra.sbis.login.retail.registration.datafilling.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.NetworkUtils;

public final class RegistrationDataFillingModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final RegistrationDataFillingModule module;

  private final Provider<Context> appContextProvider;

  public RegistrationDataFillingModule_ProvideNetworkUtilsFactory(
      RegistrationDataFillingModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkUtils get() {
    // The Context is fetched when get() runs, not at construction, so the provider's own scoping
    // decides which Context the module sees.
    return provideNetworkUtils(module, appContextProvider.get());
  }

  public static RegistrationDataFillingModule_ProvideNetworkUtilsFactory create(
      RegistrationDataFillingModule module, Provider<Context> appContextProvider) {
    return new RegistrationDataFillingModule_ProvideNetworkUtilsFactory(module, appContextProvider);
  }

  public static NetworkUtils provideNetworkUtils(RegistrationDataFillingModule instance,
      Context appContext) {
    // If the module returns null, checkNotNull throws with this message, so a null never reaches
    // the injection site.
    return Preconditions.checkNotNull(instance.provideNetworkUtils(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
