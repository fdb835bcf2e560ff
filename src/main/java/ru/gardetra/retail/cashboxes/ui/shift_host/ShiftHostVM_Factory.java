/*
 * Creates ShiftHostVM view models for Dagger from six dependencies, one provider kept per
 * dependency. get() reads all six providers and passes the values by position to newInstance,
 * which calls the ShiftHostVM constructor. newInstance can also be called directly with ready
 * objects, bypassing the providers.
 */
package ru.gardetra.retail.cashboxes.ui.shift_host;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.delegate.CloseShiftDelegateImpl;
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter;
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand;
import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftHostVM_Factory implements Factory<ShiftHostVM> {
  private final Provider<CashboxesCache> cashboxesCacheProvider;

  private final Provider<ShiftKkmRepository> repositoryProvider;

  private final Provider<OpenCashboxCommand> openCashboxCommandProvider;

  private final Provider<HostRouter> hostRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Typed to the concrete CloseShiftDelegateImpl rather than an interface, so the binding graph
  // must be able to supply that class itself.
  private final Provider<CloseShiftDelegateImpl> closeShiftDelegateProvider;

  public ShiftHostVM_Factory(Provider<CashboxesCache> cashboxesCacheProvider,
      Provider<ShiftKkmRepository> repositoryProvider,
      Provider<OpenCashboxCommand> openCashboxCommandProvider,
      Provider<HostRouter> hostRouterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CloseShiftDelegateImpl> closeShiftDelegateProvider) {
    this.cashboxesCacheProvider = cashboxesCacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.openCashboxCommandProvider = openCashboxCommandProvider;
    this.hostRouterProvider = hostRouterProvider;
    this.resourceProvider = resourceProvider;
    this.closeShiftDelegateProvider = closeShiftDelegateProvider;
  }

  @Override
  public ShiftHostVM get() {
    // Each call yields a new ShiftHostVM. The six providers are queried in parameter order, so any
    // side effects of their get() run with the cashboxes cache first and the close-shift delegate
    // last.
    return newInstance(cashboxesCacheProvider.get(), repositoryProvider.get(), openCashboxCommandProvider.get(), hostRouterProvider.get(), resourceProvider.get(), closeShiftDelegateProvider.get());
  }

  // Equivalent to calling the constructor with the same six providers in the same order.
  public static ShiftHostVM_Factory create(Provider<CashboxesCache> cashboxesCacheProvider,
      Provider<ShiftKkmRepository> repositoryProvider,
      Provider<OpenCashboxCommand> openCashboxCommandProvider,
      Provider<HostRouter> hostRouterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CloseShiftDelegateImpl> closeShiftDelegateProvider) {
    return new ShiftHostVM_Factory(cashboxesCacheProvider, repositoryProvider, openCashboxCommandProvider, hostRouterProvider, resourceProvider, closeShiftDelegateProvider);
  }

  // Argument order must match the ShiftHostVM constructor, because the values are forwarded by
  // position with no checks.
  public static ShiftHostVM newInstance(CashboxesCache cashboxesCache,
      ShiftKkmRepository repository, OpenCashboxCommand openCashboxCommand,
      HostRouter hostRouter, ResourceProvider resourceProvider,
      CloseShiftDelegateImpl closeShiftDelegate) {
    return new ShiftHostVM(cashboxesCache, repository, openCashboxCommand, hostRouter, resourceProvider, closeShiftDelegate);
  }
}
