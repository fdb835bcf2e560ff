package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Настройки кассы.
 *
 * @property regNumber регистрационный номер ККТ.
 * @property printTicket печатать чек на бумаге.
 */
data class DeviceSettingsInside(
    val regNumber: String? = null,
    val printTicket: Boolean = false
)
