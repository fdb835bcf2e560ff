package ru.gardetra.sbis.devicesui.presentation.devicelist.contract

import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListFilter
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.devicesui.presentation.base.widget.StatefulWidget

/**
 * Инструмент-оболочка для списка устройств.
 *
 * Используется для более простого взаимодействия со списком.
 *
 * @see StatefulWidget
 * @see DeviceListView
 */
interface DeviceListWidget : StatefulWidget {

    /**
     * Изменить фильтр списка устройств.
     *
     * Внимание: после изменения фильтра список перезагружается.
     *
     * @param block Блок, изменяющий текущий фильтр.
     */
    fun changeFilter(block: (filter: DeviceListFilter) -> Unit)

    /**
     * Установить обработчик клика на строку списка.
     *
     * @param onItemClick Обработчик клика по строке списка устройств.
     */
    fun setOnItemClick(onItemClick: ((DeviceInside) -> Unit)?)

}
