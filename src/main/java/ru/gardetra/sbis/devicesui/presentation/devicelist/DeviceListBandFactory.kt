package ru.gardetra.sbis.devicesui.presentation.devicelist

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.devicesui.presentation.base.adapter.FlexibleTwoWayPaginationAdapter
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DefaultDeviceListPresenterPreferences
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListInteractor
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListPresenter
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListView
import ru.gardetra.sbis.devicesui.presentation.devicelist.contract.DeviceListWidget

/**
 * Заводская абстракция для создания стека Device-List-Band и его компонентов.
 *
 * Служит для создания всех требуемых компонентов, которые можно разделить на следующие этапы:
 *  - Создание (возможно, кастомизация) адаптера контракт-вью
 *  - Создание интерактора.
 *  - Создание непосредственного презентера с предварительной установкой начального значения
 *  фильтра [DeviceListFilter], инстанса интерактора и с кастомными параметрами [DefaultDeviceListPresenterPreferences].
 *  - Создание виджета.
 *
 * @see DefaultDeviceListWidget
 * @see DeviceListView
 * @see DeviceListInteractor
 * @see DeviceListWidget
 */
interface DeviceListBandFactory {

    /** Создание адаптера контракт-вью. */
    fun createAdapter(): FlexibleTwoWayPaginationAdapter<DeviceInside>

    /** Создание интерактора. */
    fun createInteractor(): DeviceListInteractor

    /** Создание презентера списка. */
    fun createPresenter(
        filter: DeviceListFilter,
        interactor: DeviceListInteractor,
        preferences: DefaultDeviceListPresenterPreferences,
    ): DeviceListPresenter

    /** Создание виджета-оболочки списка. */
    fun createWidget(
        lifecycleOwner: LifecycleOwner,
        contractView: DeviceListView,
        contractPresenter: DeviceListPresenter,
    ): DeviceListWidget
}
