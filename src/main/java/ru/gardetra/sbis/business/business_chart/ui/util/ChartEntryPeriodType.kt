/*
 * How much time one chart entry covers: an hour, a day or a month.
 */
package ru.gardetra.sbis.business.business_chart.ui.util

enum class ChartEntryPeriodType {
    HOUR,
    DAY,
    MONTH
}
