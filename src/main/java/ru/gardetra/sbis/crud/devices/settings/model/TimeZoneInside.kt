package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Часовой пояс, доступный точке продаж.
 */
data class TimeZoneInside(val name: String)
