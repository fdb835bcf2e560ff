/*
 * Builds DeviceListViewModel from eight injected dependencies that it holds until creation.
 * DeviceListModule hands this factory to ViewModelProvider, which calls create only when the
 * fragment's store has no instance yet.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel.DeviceListViewModel
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftDelegate
import ru.gardetra.retail.sale_register.register.domain.SaleDataInteractor
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail_decl.TimeZonesFeature

/**
 * Фабрика [DeviceListViewModel].
 */
class DeviceListViewModelFactory @Inject constructor(
    private val interactor: DeviceListInteractor,
    private val saleDataInteractor: SaleDataInteractor,
    private val router: DeviceListRouter,
    private val resourceProvider: ResourceProvider,
    private val openShiftDelegate: OpenShiftDelegate,
    private val context: Context,
    private val timeZonesFeature: TimeZonesFeature,
    private val rxBus: RxBus
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted. Every call builds a fresh DeviceListViewModel, passing the
     * arguments in its constructor's order. The unchecked cast only satisfies the generic
     * signature, so this factory serves that one class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DeviceListViewModel(
        interactor, saleDataInteractor, router, resourceProvider, openShiftDelegate, context, timeZonesFeature, rxBus
    ) as T
}
