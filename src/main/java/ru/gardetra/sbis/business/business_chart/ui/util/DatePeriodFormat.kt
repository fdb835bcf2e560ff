/*
 * Turns a DatePeriod into a Russian-locale label chosen by period type: a month name with the
 * year, a day with the month name, or a from–to range placed into a string resource. Because the
 * defaulted monthFormat comes before resourceProvider, callers that keep the default must pass
 * resourceProvider by name.
 */
package ru.gardetra.sbis.business.business_chart.ui.util

import java.text.SimpleDateFormat
import java.util.Locale
import ru.gardetra.sbis.business.business_chart.R
import ru.gardetra.sbis.business.business_chart.ui.vm.MonthFormat
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.common.util.dateperiod.PeriodType

/**
 * Подпись периода в сводке выручки: месяц с годом, день с месяцем или границы периода.
 */
fun DatePeriod.formatDatePeriodForRevenueSummary(
    monthFormat: MonthFormat = MonthFormat.FULL,
    resourceProvider: ResourceProvider
): String {
    // The locale is fixed to Russian, so month names stay Russian whatever the device locale is.
    val locale = Locale("ru")
    return when (type) {
        PeriodType.MONTH -> SimpleDateFormat("${monthFormat.pattern} yyyy", locale).format(from)
        // Replacing 'L' with 'M' switches from the standalone month name to the format form, which
        // in Russian is the inflected form used after a day number. FULL becomes "d MMMM" and
        // ABBREVIATION becomes "d MMM".
        PeriodType.DAY -> SimpleDateFormat("d ${monthFormat.pattern.replace('L', 'M')}", locale).format(from)
        else -> SimpleDateFormat("dd.MM.yy", locale).let {
            // Every type other than MONTH and DAY lands here, and both bounds are written as a
            // two-digit day, month and year.
            resourceProvider.getString(R.string.chart_period_range, it.format(from), it.format(to))
        }
    }
}
