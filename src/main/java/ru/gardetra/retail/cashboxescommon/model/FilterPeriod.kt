/*
 * Models a parcelable set of list-filter choices, each of which returns a date Period and a title
 * string resource for display. Month and CustomPeriod build their dates from the current calendar
 * on every call, so the same object gives a different range on a different day. Their start date
 * passes through clearHours and their end date through fillHours. All returns Period.create()
 * unchanged.
 */
package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.common.clearHours
import ru.gardetra.retail.common.fillHours
import ru.gardetra.sbis.date_picker.Period
import ru.gardetra.sbis.date_picker.getMonth
import ru.gardetra.sbis.date_picker.getYear
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/** Перечисленный тип для выбора предустановленных временных периодов. */
@Suppress("ParcelCreator")
sealed class FilterPeriod : Parcelable {

    /** Получить установленный период. */
    abstract fun period(): Period

    /** Получить заголовок периода, относящегося к перечисленному типу. */
    @StringRes
    abstract fun titleRes(): Int

    /** Весь период. */
    @Parcelize
    object All : FilterPeriod() {

        override fun period(): Period = Period.create()

        override fun titleRes(): Int = R.string.cashboxescommon_filter_period_all
    }

    /** Текущий месяц. */
    @Parcelize
    object Month : FilterPeriod() {

        override fun period(): Period {
            val calendar = GregorianCalendar.getInstance()
            // Takes the year and month from the moment of the call, so the range always follows
            // the current month.
            val monthPeriod = Period.fromMonth(calendar.getYear(), calendar.getMonth())
            // The !! throws if the month period has no start date; the end may stay null.
            return Period.fromDate(
                dateFrom = monthPeriod.from?.clearHours()!!,
                dateTo = monthPeriod.to?.fillHours()
            )
        }

        override fun titleRes(): Int = R.string.cashboxescommon_filter_period_month
    }

    /**
     * Произвольный период.
     *
     * @property dateFrom Дата начала периода.
     * @property dateTo Дата конца периода.
     */
    @Parcelize
    class CustomPeriod(
            private val dateFrom: Date? = null,
            private val dateTo: Date? = null
    ) : FilterPeriod() {

        override fun period(): Period {
            // When there is no start date, any dateTo is ignored and a default range is used
            // instead.
            if (dateFrom == null) {
                val calendarTo = GregorianCalendar.getInstance()
                val calendarFrom = GregorianCalendar.getInstance().apply {
                    // Steps back one calendar month, so a call on 15 March gives a range from 15
                    // February to 15 March. A call on 31 March is clamped to the last day of
                    // February.
                    add(Calendar.MONTH, -1)
                }
                return Period.fromDate(
                    dateFrom = calendarFrom.time.clearHours(),
                    dateTo = calendarTo.time.fillHours()
                )
            } else {
                // A null dateTo passes through as a null end, so only the start bound is set.
                return Period.fromDate(
                    dateFrom = dateFrom.clearHours(),
                    dateTo = dateTo?.fillHours()
                )
            }
        }

        /**
         * The title is the same for every custom range, whatever its dates.
         */
        override fun titleRes(): Int = R.string.cashboxescommon_filter_period_custom
    }
}
