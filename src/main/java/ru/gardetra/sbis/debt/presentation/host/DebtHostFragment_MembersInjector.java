/*
 * Assigns a DebtRouter to a DebtHostFragment's debtRouter field in one of two ways: injectMembers
 * takes the router from the stored Provider, and the static injectDebtRouter takes one already
 * built, as DaggerDebtHostComponent passes in. The assignment is a plain field write, so the field
 * must stay reachable from this package.
 */
package ru.gardetra.sbis.debt.presentation.host;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.sbis.debt.router.DebtRouter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebtHostFragment_MembersInjector implements MembersInjector<DebtHostFragment> {
  private final Provider<DebtRouter> debtRouterProvider;

  public DebtHostFragment_MembersInjector(Provider<DebtRouter> debtRouterProvider) {
    this.debtRouterProvider = debtRouterProvider;
  }

  public static MembersInjector<DebtHostFragment> create(Provider<DebtRouter> debtRouterProvider) {
    return new DebtHostFragment_MembersInjector(debtRouterProvider);
  }

  @Override
  public void injectMembers(DebtHostFragment instance) {
    // Calls get() once per injection, so each fragment receives whatever the provider yields at
    // that moment, and nothing is cached here.
    injectDebtRouter(instance, debtRouterProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.debt.presentation.host.DebtHostFragment.debtRouter")
  public static void injectDebtRouter(DebtHostFragment instance, DebtRouter debtRouter) {
    instance.debtRouter = debtRouter;
  }
}
