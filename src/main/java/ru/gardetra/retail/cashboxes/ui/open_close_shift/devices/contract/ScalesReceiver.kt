package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract

import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

/**
 * Получатель весов после его настройки.
 */
interface ScalesReceiver {

    fun setScales(scales: DeviceInside?)
}
