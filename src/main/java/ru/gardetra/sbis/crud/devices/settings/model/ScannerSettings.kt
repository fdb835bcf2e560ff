package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Настройки сканера для проверки подключения: префикс, суффикс и таймаут (мс) текстом.
 */
data class ScannerSettings(
    val prefix: String,
    val suffix: String,
    val timeout: String
)
