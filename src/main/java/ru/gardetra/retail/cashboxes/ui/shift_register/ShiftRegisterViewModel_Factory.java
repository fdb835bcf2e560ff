/*
 * Supplies ShiftRegisterViewModel instances for Dagger. Nine providers are captured once at
 * construction: shift KKM data, routing, sale points, shift filters, cashbox opening, device
 * commands, the cashbox cache and string resources. Each get() call resolves all nine and forwards
 * them through newInstance to the view model constructor, producing a new view model every time.
 * newInstance alone builds one from objects the caller already has.
 */
package ru.gardetra.retail.cashboxes.ui.shift_register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxescommon.livedata.shiftkkm.ShiftKkmFacadeLiveData;
import ru.gardetra.retail.cashboxescommon.repository.ShiftFilterRepository;
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache;
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftRegisterViewModel_Factory implements Factory<ShiftRegisterViewModel> {
  private final Provider<ShiftKkmRepository> shiftKkmRepositoryProvider;

  // ShiftRegisterRouter lives in this package, so it needs no import. It is the only dependency
  // here that does not come from another package.
  private final Provider<ShiftRegisterRouter> shiftRegisterRouterProvider;

  private final Provider<SalePointRepository> salePointRepositoryProvider;

  private final Provider<ShiftFilterRepository> shiftFilterRepositoryProvider;

  private final Provider<OpenCashboxCommand> openCashboxCommandProvider;

  // Supplies the ShiftKkmFacadeLiveData passed to the view model. If its binding is shared,
  // several view models built by this factory receive the same object.
  private final Provider<ShiftKkmFacadeLiveData> shiftKkmFacadeLiveDataProvider;

  private final Provider<DeviceCommandWrapper> deviceCommandWrapperProvider;

  private final Provider<CashboxesCache> cashboxesCacheProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Only stores the providers; none is called here, so no dependency is created until get() runs.
  public ShiftRegisterViewModel_Factory(Provider<ShiftKkmRepository> shiftKkmRepositoryProvider,
      Provider<ShiftRegisterRouter> shiftRegisterRouterProvider,
      Provider<SalePointRepository> salePointRepositoryProvider,
      Provider<ShiftFilterRepository> shiftFilterRepositoryProvider,
      Provider<OpenCashboxCommand> openCashboxCommandProvider,
      Provider<ShiftKkmFacadeLiveData> shiftKkmFacadeLiveDataProvider,
      Provider<DeviceCommandWrapper> deviceCommandWrapperProvider,
      Provider<CashboxesCache> cashboxesCacheProvider, Provider<ResourceProvider> resourceProvider) {
    this.shiftKkmRepositoryProvider = shiftKkmRepositoryProvider;
    this.shiftRegisterRouterProvider = shiftRegisterRouterProvider;
    this.salePointRepositoryProvider = salePointRepositoryProvider;
    this.shiftFilterRepositoryProvider = shiftFilterRepositoryProvider;
    this.openCashboxCommandProvider = openCashboxCommandProvider;
    this.shiftKkmFacadeLiveDataProvider = shiftKkmFacadeLiveDataProvider;
    this.deviceCommandWrapperProvider = deviceCommandWrapperProvider;
    this.cashboxesCacheProvider = cashboxesCacheProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShiftRegisterViewModel get() {
    // The nine provider reads happen in declaration order, shift KKM repository first and resource
    // provider last. A provider that throws stops the call before the view model is constructed,
    // so no partly built view model is returned.
    return newInstance(shiftKkmRepositoryProvider.get(), shiftRegisterRouterProvider.get(), salePointRepositoryProvider.get(), shiftFilterRepositoryProvider.get(), openCashboxCommandProvider.get(), shiftKkmFacadeLiveDataProvider.get(), deviceCommandWrapperProvider.get(), cashboxesCacheProvider.get(), resourceProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine providers in the same order.
  public static ShiftRegisterViewModel_Factory create(
      Provider<ShiftKkmRepository> shiftKkmRepositoryProvider,
      Provider<ShiftRegisterRouter> shiftRegisterRouterProvider,
      Provider<SalePointRepository> salePointRepositoryProvider,
      Provider<ShiftFilterRepository> shiftFilterRepositoryProvider,
      Provider<OpenCashboxCommand> openCashboxCommandProvider,
      Provider<ShiftKkmFacadeLiveData> shiftKkmFacadeLiveDataProvider,
      Provider<DeviceCommandWrapper> deviceCommandWrapperProvider,
      Provider<CashboxesCache> cashboxesCacheProvider, Provider<ResourceProvider> resourceProvider) {
    return new ShiftRegisterViewModel_Factory(shiftKkmRepositoryProvider, shiftRegisterRouterProvider, salePointRepositoryProvider, shiftFilterRepositoryProvider, openCashboxCommandProvider, shiftKkmFacadeLiveDataProvider, deviceCommandWrapperProvider, cashboxesCacheProvider, resourceProvider);
  }

  // Builds one ShiftRegisterViewModel per call from the given objects, with no null checks and no
  // caching.
  public static ShiftRegisterViewModel newInstance(ShiftKkmRepository shiftKkmRepository,
      ShiftRegisterRouter shiftRegisterRouter, SalePointRepository salePointRepository,
      ShiftFilterRepository shiftFilterRepository, OpenCashboxCommand openCashboxCommand,
      ShiftKkmFacadeLiveData shiftKkmFacadeLiveData,
      DeviceCommandWrapper deviceCommandWrapper, CashboxesCache cashboxesCache,
      ResourceProvider resourceProvider) {
    return new ShiftRegisterViewModel(shiftKkmRepository, shiftRegisterRouter, salePointRepository, shiftFilterRepository, openCashboxCommand, shiftKkmFacadeLiveData, deviceCommandWrapper, cashboxesCache, resourceProvider);
  }
}
