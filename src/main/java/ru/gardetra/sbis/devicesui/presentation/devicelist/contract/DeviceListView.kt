package ru.gardetra.sbis.devicesui.presentation.devicelist.contract

import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.devicesui.presentation.base.widget.list.MissingBaseTwoWayPaginationView

/**
 * Основное представление для списка устройств.
 *
 * @see MissingBaseTwoWayPaginationView
 */
interface DeviceListView : MissingBaseTwoWayPaginationView<DeviceInside> {

    /** Возможность переключения режима поиска в списке. */
    fun setSearchMode(searchMode: Boolean)

    /** Установка нового обработчика клика для строки списка. */
    fun setOnItemClick(onItemClick: ((DeviceInside) -> Unit)?)

}
