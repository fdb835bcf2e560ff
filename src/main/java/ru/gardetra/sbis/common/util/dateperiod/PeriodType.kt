package ru.gardetra.sbis.common.util.dateperiod

/**
 * Вид периода дат.
 */
enum class PeriodType {
    DAY,
    WEEK,
    MONTH,
    QUARTER,
    HALF_YEAR,
    YEAR,

    /** Произвольный набор дней. */
    CUSTOM
}
