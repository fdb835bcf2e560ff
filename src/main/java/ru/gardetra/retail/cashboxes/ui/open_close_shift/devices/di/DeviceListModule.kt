/*
 * Dagger module for the device check screen shown before a shift opens. provideInteractor
 * assembles the interactor from sixteen injected dependencies. provideViewModel obtains the view
 * model through a ViewModelProvider bound to DeviceListFragment, and DeviceListViewModelFactory
 * builds it the first time. Neither method has a scope annotation, so Dagger runs them again for
 * each injection request. Even so, repeated view model requests for the same fragment return the
 * instance already kept in its store.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data.PaymentTerminalRepository
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor.DeviceListInteractorImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor.GetDevicesFromStubDelegate
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel.DeviceListViewModel
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesRepository
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.cashboxescommon.utils.devices.StubDevicesPreferenceManager
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate.SalesPointDelegateImpl
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature
import ru.gardetra.sbis.retail.taxeditkkm.interactor.TaxEditKkmInteractorImpl
import ru.gardetra.sbis.version_checker_decl.CriticalIncompatibilityProvider

/**
 * Зависимости экрана проверки оборудования перед открытием смены.
 */
@Module
class DeviceListModule {

    /**
     * Arguments are passed by position, so their order here must follow the
     * DeviceListInteractorImpl constructor. A new dependency has to be added both as a parameter
     * and in the matching slot of the call. salesPointDelegate and taxEditKkmInteractor are
     * requested as concrete implementation classes, so Dagger must be able to provide those
     * classes themselves, not only their interfaces. The result is typed as DeviceListInteractor,
     * so consumers such as DeviceListViewModelFactory depend only on that contract.
     */
    @Provides
    fun provideInteractor(
        kkmCommandWrapper: KkmCommandWrapper,
        paymentTerminalRepository: PaymentTerminalRepository,
        cashboxesCache: CashboxesCache,
        salesPointCommandWrapper: SalesPointCommandWrapper,
        salePointRepository: SalePointRepository,
        deviceCommandWrapper: DeviceCommandWrapper,
        stubDevicesPreferenceManager: StubDevicesPreferenceManager,
        shiftKkmRepository: ShiftKkmRepository,
        getDevicesFromStubDelegate: GetDevicesFromStubDelegate,
        resourceProvider: ResourceProvider,
        salesPointDelegate: SalesPointDelegateImpl,
        retailSaleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper,
        scalesRepository: ScalesRepository,
        taxEditKkmInteractor: TaxEditKkmInteractorImpl,
        taxEditKkmFeature: TaxEditKkmFeature,
        compatibilityProvider: CriticalIncompatibilityProvider
    ): DeviceListInteractor = DeviceListInteractorImpl(
        kkmCommandWrapper,
        paymentTerminalRepository,
        cashboxesCache,
        salesPointCommandWrapper,
        salePointRepository,
        deviceCommandWrapper,
        stubDevicesPreferenceManager,
        shiftKkmRepository,
        getDevicesFromStubDelegate,
        resourceProvider,
        salesPointDelegate,
        retailSaleSettingsCommandWrapper,
        scalesRepository,
        taxEditKkmInteractor,
        taxEditKkmFeature,
        compatibilityProvider
    )

    /**
     * Вьюмодель живёт, пока жив экран, и переживает пересоздание его вью.
     */
    @Provides
    fun provideViewModel(fragment: DeviceListFragment, factory: DeviceListViewModelFactory): DeviceListViewModel =
        ViewModelProvider(fragment, factory)[DeviceListViewModel::class.java]
}
