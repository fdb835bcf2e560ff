/*
 * Loads the current workplace's device types and devices in one combined request and publishes
 * them to the main screen as three LiveData values. load() zips the device type list with the
 * workplace devices and does the work on the io scheduler. On the main thread it splits the pair
 * into types, all devices and active scanners, and also hands the active scanners to the barcode
 * provider. Any failure goes to the router. Every subscription is kept in one CompositeDisposable
 * that onCleared disposes, and anything added to it after that is disposed at once, so load() then
 * has no effect.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceTypeFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceTypeFilter
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapperImpl
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.crud.devices.settings.model.DeviceType
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.retail_app.domain.ScannerBarcodeProvider
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter
import javax.inject.Inject

/**
 * Устройства рабочего места для главного экрана: типы устройств, устройства и сканеры штрихкодов.
 */
class DevicesViewModel @Inject constructor(
    private val deviceTypeListCommand: BaseListObservableCommand<PagedListResult<BaseItem<DeviceType>>, DeviceTypeFilter, DataRefreshedDeviceTypeFacadeCallback>,
    private val deviceListCommand: BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback>,
    private val router: MainActivityRouter,
    private val scannerBarcodeProvider: ScannerBarcodeProvider
) : ViewModel() {

    /**
     * Holds the data of each item in the type result's dataList, unwrapped from BaseItem and kept
     * in list order.
     */
    val deviceTypes = MutableLiveData<List<DeviceType>>()

    /**
     * Holds every device of the current workplace, including inactive ones and scanners.
     */
    val devices = MutableLiveData<List<DeviceInside>>()

    /**
     * Holds the part of devices that are active scanners, or an empty list when none match.
     */
    val scanners = MutableLiveData<List<DeviceInside>>()

    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new request without cancelling the earlier ones, so overlapping calls
     * each write the LiveData values and the last to finish wins.
     */
    fun load() {
        // zip emits only when both sources have emitted. An empty device Maybe becomes an empty
        // list through toSingle(emptyList()), so a workplace without devices still publishes the
        // types. The device side emits once, so only the first type result is paired.
        disposables += Observable.zip(
            deviceTypeListCommand.list(DeviceTypeFilter()),
            DeviceCommandWrapperImpl(deviceListCommand, WorkplaceFacade.instance()).getCurrentWorkplaceDevices()
                .toSingle(emptyList()).toObservable(),
            BiFunction { types: PagedListResult<BaseItem<DeviceType>>, list: List<DeviceInside> ->
                types.dataList.map { it.data } to list
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (types, list) ->
                deviceTypes.value = types
                devices.value = list
                // For example, an active scanner, an inactive scanner and an active printer leave
                // a list of one item.
                val activeScanners = list.filter { it.kind == DeviceKind.SCANNER && it.isActive }
                scanners.value = activeScanners
                // The provider gets the same list that was just put into scanners.
                scannerBarcodeProvider.updateScanners(activeScanners)
            }, router::showError)
    }

    /**
     * This is public so that MainActivityViewModel, which receives this instance by injection, can
     * clear it from its own onCleared.
     */
    public override fun onCleared() = disposables.dispose()
}
