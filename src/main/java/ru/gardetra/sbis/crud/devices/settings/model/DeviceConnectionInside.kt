package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Настройки подключения устройства. Заполнены поля, нужные его типу подключения.
 */
data class DeviceConnectionInside(
    val connectionType: ConnectionTypeInside,
    val driver: String? = null,
    val macAddress: String? = null,
    val serialPort: String? = null,
    val usbDeviceId: UsbDevice? = null,
    val ipAddress: String? = null,
    val tcpPort: Int = 0,
    val prefix: String = "",
    val suffix: String = "",
    val timeoutMs: Int = 0
)
