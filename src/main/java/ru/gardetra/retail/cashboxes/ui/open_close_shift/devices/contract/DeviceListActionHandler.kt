package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract

import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Действия экрана проверки оборудования.
 */
interface DeviceListActionHandler : ContentActionHandler {

    /** Проверить все устройства заново. */
    fun getDevicesWithErrors()

    /** Проверить связь с платёжным терминалом. */
    fun checkPaymentTerminalConnection()

    /** Сверить время кассы. */
    fun getKkmTime()

    /** Открыть смену. */
    fun onOpenShift()

    /** Экран остановлен. */
    fun onStop()

    /** Выбран часовой пояс точки продаж. */
    fun onTimeZoneSelected(timeZoneName: String?)

    /** Выставить время кассы, если это не опасно. */
    fun setTimeWithDangerCheck()
}
