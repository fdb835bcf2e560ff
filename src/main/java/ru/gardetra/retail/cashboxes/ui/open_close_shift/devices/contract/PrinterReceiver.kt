package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract

import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

/**
 * Получатель принтера после его настройки.
 */
interface PrinterReceiver {

    fun setPrinter(printer: DeviceInside?)
}
