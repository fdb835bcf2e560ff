package ru.gardetra.retail.cashboxescommon.repository.devices

import io.reactivex.Maybe
import ru.gardetra.devices.generic.generated.ScalesDevice
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.retail.cashboxescommon.MeasureUnit
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType
import ru.gardetra.sbis.retail_decl.cashboxes.MeasuredValueInside

/**
 * Команды весам рабочего места: активные весы текущего рабочего места из списка его устройств.
 */
class ScalesCommandWrapper(
    private val deviceCommandWrapper: DeviceCommandWrapper,
    private val workplaceFacade: WorkplaceFacade
) {

    /** Активные весы текущего рабочего места; пусто - весов нет. */
    fun getActiveScales(): Maybe<DeviceInside> =
        Maybe.fromCallable { workplaceFacade.current() }
            .flatMap { workplace ->
                val filter = DeviceFilter().apply { byWorkplace = workplace.id.toInt() }
                deviceCommandWrapper.getListCommand().list(filter).firstElement()
            }
            .flatMap { result -> Maybe.fromCallable { deviceCommandWrapper.getActiveScalesFromList(result.dataList) } }

    /** Вес на активных весах, в килограммах; пусто - весов нет, связи с ними нет или они пусты. */
    fun getMeasuredValue(): Maybe<MeasuredValueInside> =
        getActiveScales()
            .flatMap { scales -> Maybe.fromCallable { scales.connection?.let { ScalesDevice.measure(it.toControllerType()) } } }
            .map { MeasuredValueInside(it, MeasureUnit.KILOGRAM.code) }
}
