package ru.gardetra.sbis.crud.devices.settings.model

/**
 * USB-устройство.
 */
data class UsbDevice(
    val name: String,
    val usbId: UsbId
)

/**
 * Идентификатор USB-устройства: производитель и продукт.
 */
data class UsbId(
    val vId: Int,
    val pId: Int
)
