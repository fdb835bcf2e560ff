package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract

import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

/**
 * Получатель сканера после его настройки.
 */
interface ScannerReceiver {

    fun setScanner(scanner: DeviceInside?)
}
