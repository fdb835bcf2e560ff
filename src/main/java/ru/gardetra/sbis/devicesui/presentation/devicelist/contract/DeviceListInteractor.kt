package ru.gardetra.sbis.devicesui.presentation.devicelist.contract

import androidx.annotation.AnyThread
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand

/**
 * Интерфейс интерактора с основным набором методов для списка устройств.
 *
 * @see BaseListObservableCommand
 */
interface DeviceListInteractor {

    /**
     * Получить обсервабл-команду на получение списка Устройств.
     *
     * @return [BaseListObservableCommand] для получения списка.
     */
    @AnyThread
    fun getListCommand():
        BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback>
}
