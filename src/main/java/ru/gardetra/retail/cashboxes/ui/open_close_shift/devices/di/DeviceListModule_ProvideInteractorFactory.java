/*
 * Produces the DeviceListInteractor by handing sixteen dependencies to DeviceListModule's
 * provideInteractor. These are command wrappers for Kkm, devices, sales points and retail sale
 * settings; repositories for payment terminals, sale points, scales and shift Kkm data; a
 * cashboxes cache; a stub-devices preference manager with a GetDevicesFromStubDelegate; resources;
 * the tax-edit interactor and feature; and a critical-incompatibility provider. Construction only
 * stores the module and the providers. Each get() resolves every provider, calls the module and
 * rejects a null result, so only the module decides how the pieces combine.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data.PaymentTerminalRepository;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor.GetDevicesFromStubDelegate;
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache;
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository;
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesRepository;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.retail.cashboxescommon.utils.devices.StubDevicesPreferenceManager;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate.SalesPointDelegateImpl;
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper;
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature;
import ru.gardetra.sbis.retail.taxeditkkm.interactor.TaxEditKkmInteractorImpl;
import ru.gardetra.sbis.version_checker_decl.CriticalIncompatibilityProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceListModule_ProvideInteractorFactory implements Factory<DeviceListInteractor> {
  // Module object whose provideInteractor is the only place the sixteen dependencies are combined;
  // the factory contributes nothing beyond provider resolution and a null check.
  private final DeviceListModule module;

  private final Provider<KkmCommandWrapper> kkmCommandWrapperProvider;

  private final Provider<PaymentTerminalRepository> paymentTerminalRepositoryProvider;

  private final Provider<CashboxesCache> cashboxesCacheProvider;

  private final Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider;

  private final Provider<SalePointRepository> salePointRepositoryProvider;

  private final Provider<DeviceCommandWrapper> deviceCommandWrapperProvider;

  private final Provider<StubDevicesPreferenceManager> stubDevicesPreferenceManagerProvider;

  private final Provider<ShiftKkmRepository> shiftKkmRepositoryProvider;

  private final Provider<GetDevicesFromStubDelegate> getDevicesFromStubDelegateProvider;

  // Field is named resourcesProvider while the matching provideInteractor parameter is
  // resourceProvider; both carry the same ResourceProvider.
  private final Provider<ResourceProvider> resourcesProvider;

  // Concrete classes are requested here and for the tax-edit interactor, so the graph must bind
  // SalesPointDelegateImpl and TaxEditKkmInteractorImpl themselves, not only interfaces they may
  // implement.
  private final Provider<SalesPointDelegateImpl> salesPointDelegateProvider;

  private final Provider<RetailSaleSettingsCommandWrapper> retailSaleSettingsCommandWrapperProvider;

  private final Provider<ScalesRepository> scalesRepositoryProvider;

  private final Provider<TaxEditKkmInteractorImpl> taxEditKkmInteractorProvider;

  private final Provider<TaxEditKkmFeature> taxEditKkmFeatureProvider;

  private final Provider<CriticalIncompatibilityProvider> compatibilityProvider;

  // Only assigns the module and the sixteen providers without calling any of them, so building the
  // factory touches no repository or command wrapper.
  public DeviceListModule_ProvideInteractorFactory(DeviceListModule module,
      Provider<KkmCommandWrapper> kkmCommandWrapperProvider,
      Provider<PaymentTerminalRepository> paymentTerminalRepositoryProvider,
      Provider<CashboxesCache> cashboxesCacheProvider,
      Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider,
      Provider<SalePointRepository> salePointRepositoryProvider,
      Provider<DeviceCommandWrapper> deviceCommandWrapperProvider,
      Provider<StubDevicesPreferenceManager> stubDevicesPreferenceManagerProvider,
      Provider<ShiftKkmRepository> shiftKkmRepositoryProvider,
      Provider<GetDevicesFromStubDelegate> getDevicesFromStubDelegateProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SalesPointDelegateImpl> salesPointDelegateProvider,
      Provider<RetailSaleSettingsCommandWrapper> retailSaleSettingsCommandWrapperProvider,
      Provider<ScalesRepository> scalesRepositoryProvider,
      Provider<TaxEditKkmInteractorImpl> taxEditKkmInteractorProvider,
      Provider<TaxEditKkmFeature> taxEditKkmFeatureProvider,
      Provider<CriticalIncompatibilityProvider> compatibilityProvider) {
    this.module = module;
    this.kkmCommandWrapperProvider = kkmCommandWrapperProvider;
    this.paymentTerminalRepositoryProvider = paymentTerminalRepositoryProvider;
    this.cashboxesCacheProvider = cashboxesCacheProvider;
    this.salesPointCommandWrapperProvider = salesPointCommandWrapperProvider;
    this.salePointRepositoryProvider = salePointRepositoryProvider;
    this.deviceCommandWrapperProvider = deviceCommandWrapperProvider;
    this.stubDevicesPreferenceManagerProvider = stubDevicesPreferenceManagerProvider;
    this.shiftKkmRepositoryProvider = shiftKkmRepositoryProvider;
    this.getDevicesFromStubDelegateProvider = getDevicesFromStubDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.salesPointDelegateProvider = salesPointDelegateProvider;
    this.retailSaleSettingsCommandWrapperProvider = retailSaleSettingsCommandWrapperProvider;
    this.scalesRepositoryProvider = scalesRepositoryProvider;
    this.taxEditKkmInteractorProvider = taxEditKkmInteractorProvider;
    this.taxEditKkmFeatureProvider = taxEditKkmFeatureProvider;
    this.compatibilityProvider = compatibilityProvider;
  }

  // Declared to return the DeviceListInteractor interface, so callers see only that type, whatever
  // object the module builds.
  @Override
  public DeviceListInteractor get() {
    // Java evaluates these arguments left to right, so the Kkm command wrapper is resolved first
    // and the compatibility provider last; if any provider throws, the remaining ones are not
    // touched and the module is never called. Nothing is cached here, so a second get() resolves
    // every provider again and calls the module again; whether the same interactor comes back
    // depends on the providers and the module.
    return provideInteractor(module, kkmCommandWrapperProvider.get(), paymentTerminalRepositoryProvider.get(), cashboxesCacheProvider.get(), salesPointCommandWrapperProvider.get(), salePointRepositoryProvider.get(), deviceCommandWrapperProvider.get(), stubDevicesPreferenceManagerProvider.get(), shiftKkmRepositoryProvider.get(), getDevicesFromStubDelegateProvider.get(), resourcesProvider.get(), salesPointDelegateProvider.get(), retailSaleSettingsCommandWrapperProvider.get(), scalesRepositoryProvider.get(), taxEditKkmInteractorProvider.get(), taxEditKkmFeatureProvider.get(), compatibilityProvider.get());
  }

  // Passes its arguments positionally to the constructor, so both parameter lists must stay in the
  // same order or providers end up in the wrong fields.
  public static DeviceListModule_ProvideInteractorFactory create(DeviceListModule module,
      Provider<KkmCommandWrapper> kkmCommandWrapperProvider,
      Provider<PaymentTerminalRepository> paymentTerminalRepositoryProvider,
      Provider<CashboxesCache> cashboxesCacheProvider,
      Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider,
      Provider<SalePointRepository> salePointRepositoryProvider,
      Provider<DeviceCommandWrapper> deviceCommandWrapperProvider,
      Provider<StubDevicesPreferenceManager> stubDevicesPreferenceManagerProvider,
      Provider<ShiftKkmRepository> shiftKkmRepositoryProvider,
      Provider<GetDevicesFromStubDelegate> getDevicesFromStubDelegateProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SalesPointDelegateImpl> salesPointDelegateProvider,
      Provider<RetailSaleSettingsCommandWrapper> retailSaleSettingsCommandWrapperProvider,
      Provider<ScalesRepository> scalesRepositoryProvider,
      Provider<TaxEditKkmInteractorImpl> taxEditKkmInteractorProvider,
      Provider<TaxEditKkmFeature> taxEditKkmFeatureProvider,
      Provider<CriticalIncompatibilityProvider> compatibilityProvider) {
    return new DeviceListModule_ProvideInteractorFactory(module, kkmCommandWrapperProvider, paymentTerminalRepositoryProvider, cashboxesCacheProvider, salesPointCommandWrapperProvider, salePointRepositoryProvider, deviceCommandWrapperProvider, stubDevicesPreferenceManagerProvider, shiftKkmRepositoryProvider, getDevicesFromStubDelegateProvider, resourcesProvider, salesPointDelegateProvider, retailSaleSettingsCommandWrapperProvider, scalesRepositoryProvider, taxEditKkmInteractorProvider, taxEditKkmFeatureProvider, compatibilityProvider);
  }

  // Static path used by get() and open to callers that already hold resolved dependencies; it
  // forwards all sixteen values to the module in the same order and wraps the call in a null
  // check.
  public static DeviceListInteractor provideInteractor(DeviceListModule instance,
      KkmCommandWrapper kkmCommandWrapper, PaymentTerminalRepository paymentTerminalRepository,
      CashboxesCache cashboxesCache, SalesPointCommandWrapper salesPointCommandWrapper,
      SalePointRepository salePointRepository, DeviceCommandWrapper deviceCommandWrapper,
      StubDevicesPreferenceManager stubDevicesPreferenceManager,
      ShiftKkmRepository shiftKkmRepository,
      GetDevicesFromStubDelegate getDevicesFromStubDelegate, ResourceProvider resourceProvider,
      SalesPointDelegateImpl salesPointDelegate,
      RetailSaleSettingsCommandWrapper retailSaleSettingsCommandWrapper,
      ScalesRepository scalesRepository, TaxEditKkmInteractorImpl taxEditKkmInteractor,
      TaxEditKkmFeature taxEditKkmFeature,
      CriticalIncompatibilityProvider compatibilityProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // interactor is never returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(kkmCommandWrapper, paymentTerminalRepository, cashboxesCache, salesPointCommandWrapper, salePointRepository, deviceCommandWrapper, stubDevicesPreferenceManager, shiftKkmRepository, getDevicesFromStubDelegate, resourceProvider, salesPointDelegate, retailSaleSettingsCommandWrapper, scalesRepository, taxEditKkmInteractor, taxEditKkmFeature, compatibilityProvider));
  }
}
