package ru.gardetra.sbis.crud.devices.settings.model

import java.util.UUID

/**
 * Рабочее место.
 *
 * @property deviceId устройство, к которому привязано рабочее место; null - не привязано.
 * @property company точка продаж (организация) рабочего места.
 * @property isRemote рабочее место удалено.
 */
data class Workplace(
    val id: Long,
    val key: UUID,
    val name: String,
    val deviceId: String?,
    val deviceName: String?,
    val company: Int,
    val isRemote: Boolean = false
)
