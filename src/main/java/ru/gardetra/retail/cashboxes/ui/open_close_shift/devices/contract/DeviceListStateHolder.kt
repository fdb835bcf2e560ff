package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract

import androidx.lifecycle.LiveData
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DateTimeCheckViewState

/**
 * Состояние экрана проверки оборудования.
 */
interface DeviceListStateHolder {

    /** Устройства и их ошибки в порядке показа. */
    val deviceList: LiveData<List<Any?>>

    /** Подтверждение принудительной установки времени; null - скрыть. */
    val warningSycTimeDialog: LiveData<DateTimeCheckViewState?>

    /** Ошибка для показа. */
    val throwable: LiveData<Throwable?>

    /** Можно ли открыть смену. */
    val canBeOpenShift: LiveData<Boolean>
}
