package ru.gardetra.sbis.logging.data

/**
 * Период хранения логов на устройстве.
 *
 * @property days число дней хранения.
 */
enum class LogStorageIntervalOption(val days: Int) {
    ONE_DAY(1),
    TWO_DAYS(2),
    THREE_DAYS(3),
    A_WEEK(7)
}
