// Stand-in for the native core's log delivery settings record (library sbis-app-controller): plain JVM.
package ru.gardetra.sbis.platform.logdelivery.generated

/** Уровень сбора логов. */
enum class LogLevel { DISABLED, MINIMAL, STANDARD, EXTENDED, DEBUG }

/** Режим диагностики. */
enum class DiagnosticMode { LOGS_ONLY, FULL, SELECTIVE }

/**
 * Настройки доставки логов.
 *
 * @property level           уровень сбора логов.
 * @property delayed         отправка откладывается (иначе - сразу).
 * @property storageDays     сколько дней логи хранятся на устройстве.
 * @property wifiOnly        отправка только по Wi-Fi.
 * @property networkTracer   трассировка сетевых запросов.
 * @property diagnosticMode  режим диагностики.
 */
data class LogDeliveryConfig(
    val level: LogLevel,
    val delayed: Boolean,
    val storageDays: Int,
    val wifiOnly: Boolean,
    val networkTracer: Boolean,
    val diagnosticMode: DiagnosticMode
)
