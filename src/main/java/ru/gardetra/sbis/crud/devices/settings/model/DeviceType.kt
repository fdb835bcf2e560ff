package ru.gardetra.sbis.crud.devices.settings.model

import java.util.UUID

/**
 * Тип устройства (раздел каталога устройств).
 */
data class DeviceType(
    val id: UUID,
    val name: String,
    val kind: DeviceKind
)
