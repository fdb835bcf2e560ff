package ru.gardetra.sbis.devicesui.presentation.devicelist.contract

import androidx.lifecycle.LiveData
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter

/**
 * Презентер с основным набором методов для списка устройств.
 *
 * @see BaseTwoWayPaginationPresenter
 * @see DeviceListView
 * @see DeviceListFilter
 */
interface DeviceListPresenter : BaseTwoWayPaginationPresenter<DeviceListView> {

    /** Текущий фильтр списка. */
    val filter: LiveData<DeviceListFilter>

    /**
     * Изменить фильтр списка устройств.
     *
     * Внимание: после изменения фильтра список перезагружается.
     *
     * @param block Блок, изменяющий текущий фильтр.
     */
    fun changeFilter(block: (filter: DeviceListFilter) -> Unit)
}
