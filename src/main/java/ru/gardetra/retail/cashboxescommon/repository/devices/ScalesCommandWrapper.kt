package ru.gardetra.retail.cashboxescommon.repository.devices

import io.reactivex.Maybe
import ru.gardetra.devices.generic.generated.ScalesDevice
import ru.gardetra.retail.cashboxescommon.MeasureUnit
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType
import ru.gardetra.sbis.retail_decl.cashboxes.MeasuredValueInside

/**
 * Команды весам рабочего места: активные весы текущего рабочего места из списка его устройств.
 */
class ScalesCommandWrapper(private val deviceCommandWrapper: DeviceCommandWrapper) {

    /** Активные весы текущего рабочего места; пусто - весов нет. */
    fun getActiveScales(): Maybe<DeviceInside> =
        deviceCommandWrapper.getCurrentWorkplaceDevices()
            .flatMap { devices -> Maybe.fromCallable { deviceCommandWrapper.getActiveScalesFromList(devices) } }

    /** Вес на активных весах, в килограммах; пусто - весов нет, связи с ними нет или они пусты. */
    fun getMeasuredValue(): Maybe<MeasuredValueInside> =
        getActiveScales()
            .flatMap { scales -> Maybe.fromCallable { scales.connection?.let { ScalesDevice.measure(it.toControllerType()) } } }
            .map { MeasuredValueInside(it, MeasureUnit.KILOGRAM.code) }
}
