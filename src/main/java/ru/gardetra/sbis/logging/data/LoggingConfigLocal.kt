package ru.gardetra.sbis.logging.data

/**
 * Настройки сбора и отправки логов.
 *
 * @property logLevelOption            уровень сбора логов.
 * @property logDelayOption            задержка отправки.
 * @property logStorageIntervalOption  период хранения логов.
 * @property logUploadWifiOnlyOption   отправка логов только по Wi-Fi.
 * @property logNetworkTracerOption    трассировка сетевых запросов.
 * @property diagnosticMode            режим диагностики.
 */
data class LoggingConfigLocal(
    val logLevelOption: LogLevelOption,
    val logDelayOption: LogDelayOption,
    val logStorageIntervalOption: LogStorageIntervalOption,
    val logUploadWifiOnlyOption: Boolean,
    val logNetworkTracerOption: Boolean,
    val diagnosticMode: DiagnosticSettingsOption
)
