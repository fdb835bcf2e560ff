package ru.gardetra.sbis.crud.devices.settings.model

import java.util.UUID

/**
 * Устройство рабочего места.
 *
 * @property connection настройки подключения; null - не настроено.
 * @property supportedConnectionTypes поддерживаемые типы подключения, см. [ConnectionTypeInside.toInt].
 * @property missCheckRegnum сохранять кассу без проверки регистрационного номера.
 * @property kkmId идентификатор кассы у контроллера продаж; null - касса ещё не сохранялась.
 * @property settings настройки кассы.
 * @property type тип устройства (раздел каталога устройств).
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
    val supportedConnectionTypes: List<Int> = emptyList(),
    val missCheckRegnum: Boolean = false,
    val kkmId: Long? = null,
    val settings: DeviceSettingsInside? = null,
    val type: UUID? = null
)
