package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Тип подключения устройства.
 */
enum class ConnectionTypeInside {
    TCP_IP,
    USB_SERIAL,
    BLUETOOTH,
    NFC;

    /** Код типа подключения у контроллера. */
    fun toInt(): Int = ordinal
}
