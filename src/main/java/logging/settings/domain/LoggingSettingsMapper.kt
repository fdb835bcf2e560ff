/*
 * Converts logging settings between the shared logging model and the settings-menu model, in both
 * directions. Each option type has a pair of extension functions that map constant to constant,
 * and the two whole-config converters at the end build one model from the other field by field
 * with them. LoggingSettingsInteractor applies toRetailLoggingConfigLocal to what getConfig emits
 * and toCommonLoggingConfigLocal before setConfig. The Wi-Fi flag is copied as is; the network
 * tracer flag has no menu field, so writing always sends false for it whatever was read.
 */
package logging.settings.domain

import logging.settings.data.RetailLoggingConfigLocal
import logging.settings.presentation.menu.DiagnosticModeOption
import ru.gardetra.sbis.logging.data.DiagnosticSettingsOption
import ru.gardetra.sbis.logging.data.LogDelayOption
import ru.gardetra.sbis.logging.data.LogLevelOption
import ru.gardetra.sbis.logging.data.LogStorageIntervalOption
import ru.gardetra.sbis.logging.data.LoggingConfigLocal

/**
 * Конвертируем опцию режима диагностики общей модели в опцию меню настроек.
 */
internal fun DiagnosticSettingsOption.toDiagnosticModeOption(): DiagnosticModeOption {
    // The constants pair up by meaning, not by name: LOGS_ONLY in the shared model becomes
    // ONLY_LOGS in the menu. With no else branch, this when compiles only while it covers every
    // source constant, so a new one must be added here.
    return when (this) {
        DiagnosticSettingsOption.LOGS_ONLY -> DiagnosticModeOption.ONLY_LOGS

        DiagnosticSettingsOption.FULL -> DiagnosticModeOption.FULL

        DiagnosticSettingsOption.SELECTIVE -> DiagnosticModeOption.SELECTIVE
    }
}

/**
 * Конвертируем опцию режима диагностики меню настроек в опцию общей модели.
 */
internal fun DiagnosticModeOption.toDiagnosticSettingsOption(): DiagnosticSettingsOption {
    // Inverse of toDiagnosticModeOption, so ONLY_LOGS maps back to LOGS_ONLY and reading then
    // writing keeps the mode unchanged.
    return when (this) {
        DiagnosticModeOption.ONLY_LOGS -> DiagnosticSettingsOption.LOGS_ONLY

        DiagnosticModeOption.FULL -> DiagnosticSettingsOption.FULL

        DiagnosticModeOption.SELECTIVE -> DiagnosticSettingsOption.SELECTIVE
    }
}

/**
 * Конвертируем опцию периода хранения логов общей модели в опцию меню настроек.
 */
internal fun LogStorageIntervalOption.toRetailLogStorageIntervalOption(): logging.settings.presentation.menu.LogStorageIntervalOption {
    // Unlike the other converters, this when has an else that throws IllegalArgumentException for
    // any interval outside these four. During getLoggingConfig the throw happens inside the RxJava
    // map, so the Single ends with that error instead of a config.
    return when (this) {
        LogStorageIntervalOption.ONE_DAY -> logging.settings.presentation.menu.LogStorageIntervalOption.ONE_DAY
        LogStorageIntervalOption.TWO_DAYS -> logging.settings.presentation.menu.LogStorageIntervalOption.TWO_DAYS
        LogStorageIntervalOption.THREE_DAYS -> logging.settings.presentation.menu.LogStorageIntervalOption.THREE_DAYS
        LogStorageIntervalOption.A_WEEK -> logging.settings.presentation.menu.LogStorageIntervalOption.A_WEEK
        else -> throw IllegalArgumentException("Некорректное состояние периода хранения логов")
    }
}

/**
 * Конвертируем опцию периода хранения логов меню настроек в опцию общей модели.
 */
internal fun logging.settings.presentation.menu.LogStorageIntervalOption.toCommonLogStorageIntervalOption(): LogStorageIntervalOption {
    // The menu interval type is matched with no else branch, so these four constants cover it and
    // every menu choice has a shared value, for example A_WEEK to A_WEEK.
    return when (this) {
        logging.settings.presentation.menu.LogStorageIntervalOption.ONE_DAY -> LogStorageIntervalOption.ONE_DAY
        logging.settings.presentation.menu.LogStorageIntervalOption.TWO_DAYS -> LogStorageIntervalOption.TWO_DAYS
        logging.settings.presentation.menu.LogStorageIntervalOption.THREE_DAYS -> LogStorageIntervalOption.THREE_DAYS
        logging.settings.presentation.menu.LogStorageIntervalOption.A_WEEK -> LogStorageIntervalOption.A_WEEK
    }
}

/**
 * Конвертируем опцию уровня логирования общей модели в опцию меню настроек.
 */
internal fun LogLevelOption.toRetailLogLevelOption(): logging.settings.presentation.menu.LogLevelOption {
    // Level names match one to one across the two types. Each of the five branches is needed for
    // the when to compile without an else.
    return when (this) {
        LogLevelOption.DISABLED -> logging.settings.presentation.menu.LogLevelOption.DISABLED
        LogLevelOption.MINIMAL -> logging.settings.presentation.menu.LogLevelOption.MINIMAL
        LogLevelOption.STANDARD -> logging.settings.presentation.menu.LogLevelOption.STANDARD
        LogLevelOption.EXTENDED -> logging.settings.presentation.menu.LogLevelOption.EXTENDED
        LogLevelOption.DEBUG -> logging.settings.presentation.menu.LogLevelOption.DEBUG
    }
}

/**
 * Конвертируем опцию уровня логирования меню настроек в опцию общей модели.
 */
internal fun logging.settings.presentation.menu.LogLevelOption.toCommonLogLevelOption(): LogLevelOption {
    // Inverse of toRetailLogLevelOption, so a level read from the shared model and written back
    // unchanged arrives as the same constant, for example DEBUG to DEBUG.
    return when (this) {
        logging.settings.presentation.menu.LogLevelOption.DISABLED -> LogLevelOption.DISABLED
        logging.settings.presentation.menu.LogLevelOption.MINIMAL -> LogLevelOption.MINIMAL
        logging.settings.presentation.menu.LogLevelOption.STANDARD -> LogLevelOption.STANDARD
        logging.settings.presentation.menu.LogLevelOption.EXTENDED -> LogLevelOption.EXTENDED
        logging.settings.presentation.menu.LogLevelOption.DEBUG -> LogLevelOption.DEBUG
    }
}

/**
 * Конвертируем опцию задержки отправки общей модели в опцию меню настроек.
 */
internal fun LogDelayOption.toRetailLogDelayOption(): logging.settings.presentation.menu.LogDelayOption {
    // Only two delay modes exist, and both map by the same name. A third constant on either side
    // would need a branch here and in toCommonLogDelayOption.
    return when (this) {
        LogDelayOption.DELAYED -> logging.settings.presentation.menu.LogDelayOption.DELAYED

        LogDelayOption.IMMEDIATE -> logging.settings.presentation.menu.LogDelayOption.IMMEDIATE
    }
}

/**
 * Конвертируем опцию задержки отправки меню настроек в опцию общей модели.
 */
internal fun logging.settings.presentation.menu.LogDelayOption.toCommonLogDelayOption(): LogDelayOption {
    // Mirror of toRetailLogDelayOption, so DELAYED and IMMEDIATE keep their meaning across a
    // read-then-write of the config.
    return when (this) {
        logging.settings.presentation.menu.LogDelayOption.DELAYED -> LogDelayOption.DELAYED

        logging.settings.presentation.menu.LogDelayOption.IMMEDIATE -> LogDelayOption.IMMEDIATE
    }
}

/**
 * Конвертируем настройки общей модели в настройки меню.
 */
internal fun LoggingConfigLocal.toRetailLoggingConfigLocal(): RetailLoggingConfigLocal = RetailLoggingConfigLocal(
    logLevelOption             = this.logLevelOption.toRetailLogLevelOption(),
    logDelayOption             = this.logDelayOption.toRetailLogDelayOption(),
    logStorageIntervalOption   = this.logStorageIntervalOption.toRetailLogStorageIntervalOption(),
    logUploadWifiOnlyOption    = this.logUploadWifiOnlyOption,
    logDiagnosticModeOption    = this.diagnosticMode.toDiagnosticModeOption()
)

/**
 * Конвертируем настройки меню в настройки общей модели.
 */
internal fun RetailLoggingConfigLocal.toCommonLoggingConfigLocal(): LoggingConfigLocal = LoggingConfigLocal(
    logLevelOption             = this.logLevelOption.toCommonLogLevelOption(),
    logDelayOption             = this.logDelayOption.toCommonLogDelayOption(),
    logStorageIntervalOption   = this.logStorageIntervalOption.toCommonLogStorageIntervalOption(),
    logUploadWifiOnlyOption    = this.logUploadWifiOnlyOption,
    logNetworkTracerOption     = false,
    diagnosticMode             = this.logDiagnosticModeOption.toDiagnosticSettingsOption()
)
