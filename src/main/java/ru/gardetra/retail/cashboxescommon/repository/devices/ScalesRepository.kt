package ru.gardetra.retail.cashboxescommon.repository.devices

import javax.inject.Inject
import ru.gardetra.devices.generic.generated.GenericDeviceFacade
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType

/**
 * Работа с весами. Вызовы синхронные, поток выбирает вызывающий.
 */
class ScalesRepository @Inject constructor() {

    /**
     * Есть ли связь с весами; без настроек подключения её нет.
     */
    fun checkConnection(connection: DeviceConnectionInside?): Boolean =
        connection != null && GenericDeviceFacade.checkConnection(connection.toControllerType())
}
