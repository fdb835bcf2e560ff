package ru.gardetra.sbis.date_picker

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Период дат. Граница null не ограничивает период.
 *
 * @property from начало периода.
 * @property to конец периода.
 */
data class Period(
    val from: Date? = null,
    val to: Date? = null
) : Serializable {

    companion object {

        /** Период без границ. */
        @JvmStatic
        fun create(): Period = Period()

        /** Период с [dateFrom] по [dateTo]. */
        @JvmStatic
        @JvmOverloads
        fun fromDate(dateFrom: Date, dateTo: Date? = null): Period = Period(dateFrom, dateTo)

        /** Месяц [month] (с нуля, как в [Calendar]) года [year]: с первого дня до последнего. */
        @JvmStatic
        fun fromMonth(year: Int, month: Int): Period {
            val from = GregorianCalendar(year, month, 1)
            val to = GregorianCalendar(year, month, from.getActualMaximum(Calendar.DAY_OF_MONTH))
            return Period(from.time, to.time)
        }
    }
}
