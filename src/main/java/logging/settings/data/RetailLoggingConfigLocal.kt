package logging.settings.data

import logging.settings.presentation.menu.DiagnosticModeOption
import logging.settings.presentation.menu.LogDelayOption
import logging.settings.presentation.menu.LogLevelOption
import logging.settings.presentation.menu.LogStorageIntervalOption

/**
 * Модель настроек сбора логов, используемая в меню настроек.
 *
 * @property logLevelOption             уровень сбора логов.
 * @property logDelayOption             опция задержки отправки.
 * @property logStorageIntervalOption   период хранения логов.
 * @property logUploadWifiOnlyOption    ограничение отправки логов (только по Wi-Fi или по любым соединениям).
 * @property logDiagnosticModeOption    режим диагностики для Сервиса логирования.
 */
data class RetailLoggingConfigLocal(
    val logLevelOption: LogLevelOption,
    val logDelayOption: LogDelayOption,
    val logStorageIntervalOption: LogStorageIntervalOption,
    val logUploadWifiOnlyOption: Boolean,
    val logDiagnosticModeOption: DiagnosticModeOption
)
