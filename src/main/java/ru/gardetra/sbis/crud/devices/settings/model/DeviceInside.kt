package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Устройство рабочего места.
 *
 * @property connection настройки подключения; null - не настроено.
 * @property supportedConnectionTypes поддерживаемые типы подключения, см. [ConnectionTypeInside.toInt].
 */
data class DeviceInside(
    val id: Long,
    val kind: DeviceKind,
    val name: String,
    val modelName: String,
    val serialNumber: String,
    val workplaceId: Int,
    val isActive: Boolean,
    val connection: DeviceConnectionInside? = null,
    val supportedConnectionTypes: List<Int> = emptyList()
)
