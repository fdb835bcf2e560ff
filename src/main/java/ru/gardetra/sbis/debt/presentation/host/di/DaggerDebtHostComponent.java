/*
 * Builds the dependency graph for the debt host screen. The nested Factory checks both component
 * arguments for null and pairs them with a new DebtHostModule, and inject() then fills
 * DebtHostFragment's router. Each inject call asks the module for a router through
 * DebtHostModule_ProvideDeptRouterFactory and passes it the AndroidComponent kept from creation.
 * The component therefore stores no router of its own.
 */
package ru.gardetra.sbis.debt.presentation.host.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.debt.di.DebtComponent;
import ru.gardetra.sbis.debt.presentation.host.DebtHostFragment;
import ru.gardetra.sbis.debt.presentation.host.DebtHostFragment_MembersInjector;
import ru.gardetra.sbis.debt.router.DebtRouter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDebtHostComponent implements DebtHostComponent {
  private final DebtHostModule debtHostModule;

  private final DaggerDebtHostComponent debtHostComponent = this;

  private final AndroidComponent androidComponent;

  private DaggerDebtHostComponent(DebtHostModule debtHostModuleParam, DebtComponent deptComponentParam,
      AndroidComponent androidComponentParam) {
    this.debtHostModule = debtHostModuleParam;
    this.androidComponent = androidComponentParam;
  }

  public static DebtHostComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(DebtHostFragment fragment) {
    injectDebtHostFragment(fragment);
  }

  private DebtHostFragment injectDebtHostFragment(DebtHostFragment instance) {
    DebtHostFragment_MembersInjector.injectDebtRouter(instance, debtRouter());
    return instance;
  }

  // No scoping applies here: two inject calls lead to two separate provideDeptRouter calls, and a
  // null result from the module throws instead of reaching the fragment.
  private DebtRouter debtRouter() {
    return DebtHostModule_ProvideDeptRouterFactory.provideDeptRouter(debtHostModule, androidComponent);
  }

  public static final class Factory implements DebtHostComponent.Factory {
    private Factory() {
    }

    @Override
    public DebtHostComponent create(DebtComponent debtComponent, AndroidComponent androidComponent) {
      // A null argument fails here with NullPointerException when the component is created, not
      // later during inject.
      Preconditions.checkNotNull(debtComponent);
      Preconditions.checkNotNull(androidComponent);
      return new DaggerDebtHostComponent(new DebtHostModule(), debtComponent, androidComponent);
    }
  }
}
