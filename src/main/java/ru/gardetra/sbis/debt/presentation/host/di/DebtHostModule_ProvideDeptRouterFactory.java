/*
 * Wraps DebtHostModule.provideDeptRouter so it can be called in two ways. As a Provider-backed
 * Factory, it resolves the AndroidComponent lazily on each get(). Through the static
 * provideDeptRouter, it takes values already at hand, which is how DaggerDebtHostComponent calls
 * it.
 */
package ru.gardetra.sbis.debt.presentation.host.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.debt.router.DebtRouter;

@DaggerGenerated
public final class DebtHostModule_ProvideDeptRouterFactory implements Factory<DebtRouter> {
  private final DebtHostModule module;

  private final Provider<AndroidComponent> androidComponentProvider;

  public DebtHostModule_ProvideDeptRouterFactory(DebtHostModule module,
      Provider<AndroidComponent> androidComponentProvider) {
    this.module = module;
    this.androidComponentProvider = androidComponentProvider;
  }

  public static DebtHostModule_ProvideDeptRouterFactory create(DebtHostModule module,
      Provider<AndroidComponent> androidComponentProvider) {
    return new DebtHostModule_ProvideDeptRouterFactory(module, androidComponentProvider);
  }

  public static DebtRouter provideDeptRouter(DebtHostModule instance,
      AndroidComponent androidComponent) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideDeptRouter(androidComponent));
  }

  @Override
  public DebtRouter get() {
    return provideDeptRouter(module, androidComponentProvider.get());
  }
}
