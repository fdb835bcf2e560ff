package ru.gardetra.sbis.common.util.dateperiod

import java.util.Calendar
import java.util.Date

/**
 * Период дат с [from] по [to] включительно. Границы — дни, время в них не учитывается.
 * Без аргументов — период из одного сегодняшнего дня.
 */
data class DatePeriod(
    val from: Date = Date().withoutTime(),
    val to: Date = from
) {

    /**
     * Вид периода: день, неделя, календарный месяц, квартал, полугодие, год или произвольный.
     */
    val type: PeriodType
        get() {
            val start = calendarOf(from)
            val end = calendarOf(to)
            if (start == end) return PeriodType.DAY
            val days = Math.round((end.timeInMillis - start.timeInMillis) / DAY_MILLIS.toDouble())
            if (days == 6L && start.get(Calendar.DAY_OF_WEEK) == start.firstDayOfWeek) return PeriodType.WEEK
            val isWholeMonths = start.get(Calendar.DAY_OF_MONTH) == 1 &&
                end.get(Calendar.DAY_OF_MONTH) == end.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (!isWholeMonths) return PeriodType.CUSTOM
            val startMonth = start.get(Calendar.MONTH)
            val months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 +
                end.get(Calendar.MONTH) - startMonth + 1
            return when {
                months == 1 -> PeriodType.MONTH
                months == 3 && startMonth % 3 == 0 -> PeriodType.QUARTER
                months == 6 && startMonth % 6 == 0 -> PeriodType.HALF_YEAR
                months == 12 && startMonth == Calendar.JANUARY -> PeriodType.YEAR
                else -> PeriodType.CUSTOM
            }
        }

    /**
     * true, если период состоит из одного дня.
     */
    val isSpecificDay: Boolean
        get() = type == PeriodType.DAY

    /**
     * true, если день [date] входит в период.
     */
    operator fun contains(date: Date): Boolean {
        val day = date.withoutTime()
        return !day.before(from.withoutTime()) && !day.after(to.withoutTime())
    }

    companion object {

        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        /**
         * Период из одного дня [date].
         */
        @JvmStatic
        fun fromDay(date: Date): DatePeriod = date.withoutTime().let { DatePeriod(it, it) }

        private fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date.withoutTime() }
    }
}
