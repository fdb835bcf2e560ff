// Stand-in for the native core's log delivery controller (library sbis-app-controller): settings kept in memory.
package ru.gardetra.sbis.platform.logdelivery.generated

/**
 * Хранит настройки доставки логов устройства.
 */
class LogDeliveryController private constructor() {

    @Volatile
    private var config = LogDeliveryConfig(
        level = LogLevel.STANDARD,
        delayed = true,
        storageDays = 3,
        wifiOnly = false,
        networkTracer = false,
        diagnosticMode = DiagnosticMode.LOGS_ONLY
    )

    fun getConfig(): LogDeliveryConfig = config

    fun setConfig(config: LogDeliveryConfig) {
        this.config = config
    }

    companion object {
        private val controller = LogDeliveryController()

        @JvmStatic
        fun instance(): LogDeliveryController = controller
    }
}
