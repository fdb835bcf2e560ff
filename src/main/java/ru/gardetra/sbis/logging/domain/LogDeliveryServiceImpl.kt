/*
 * Converts between the app's LoggingConfigLocal and the core controller's LogDeliveryConfig in
 * both directions. Level and diagnostic mode are matched by enum constant name, so both enums must
 * keep identical names; valueOf throws IllegalArgumentException on a name it does not know.
 * Storage period is matched by day count, and delay maps to a boolean.
 */
package ru.gardetra.sbis.logging.domain

import ru.gardetra.sbis.logging.data.DiagnosticSettingsOption
import ru.gardetra.sbis.logging.data.LogDelayOption
import ru.gardetra.sbis.logging.data.LogLevelOption
import ru.gardetra.sbis.logging.data.LogStorageIntervalOption
import ru.gardetra.sbis.logging.data.LoggingConfigLocal
import ru.gardetra.sbis.platform.logdelivery.generated.DiagnosticMode
import ru.gardetra.sbis.platform.logdelivery.generated.LogDeliveryConfig
import ru.gardetra.sbis.platform.logdelivery.generated.LogDeliveryController
import ru.gardetra.sbis.platform.logdelivery.generated.LogLevel

/**
 * [LogDeliveryService] поверх контроллера доставки логов ядра.
 */
class LogDeliveryServiceImpl(private val controller: LogDeliveryController) : LogDeliveryService {

    /**
     * storageDays picks the first option with the same day count: 7 gives A_WEEK, and 3 gives
     * THREE_DAYS. A count with no matching option, such as 5, makes first throw
     * NoSuchElementException. delayed true gives DELAYED, and false gives IMMEDIATE.
     */
    override fun getConfig(): LoggingConfigLocal = controller.getConfig().let { config ->
        LoggingConfigLocal(
            logLevelOption = LogLevelOption.valueOf(config.level.name),
            logDelayOption = if (config.delayed) LogDelayOption.DELAYED else LogDelayOption.IMMEDIATE,
            logStorageIntervalOption = LogStorageIntervalOption.values().first { it.days == config.storageDays },
            logUploadWifiOnlyOption = config.wifiOnly,
            logNetworkTracerOption = config.networkTracer,
            diagnosticMode = DiagnosticSettingsOption.valueOf(config.diagnosticMode.name)
        )
    }

    override fun setConfig(config: LoggingConfigLocal) {
        // TWO_DAYS is stored as 2 and DELAYED as true, so getConfig reads back the same options.
        controller.setConfig(
            LogDeliveryConfig(
                level = LogLevel.valueOf(config.logLevelOption.name),
                delayed = config.logDelayOption == LogDelayOption.DELAYED,
                storageDays = config.logStorageIntervalOption.days,
                wifiOnly = config.logUploadWifiOnlyOption,
                networkTracer = config.logNetworkTracerOption,
                diagnosticMode = DiagnosticMode.valueOf(config.diagnosticMode.name)
            )
        )
    }
}
