/*
 * Robolectric tests of ChartDataFactory's rules for the revenue chart. They check the order,
 * positions and colours of the two compared-period columns, and the labels of a line chart that
 * joins a previous and a current quarter. Expected positions and colours are read from the same
 * kind of ResourceProvider and ChartThemeProvider the factory gets. The tests therefore check the
 * rules, not fixed pixel or colour values.
 */
package ru.gardetra.sbis.business.business_chart

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValue
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValues
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.IncomingIndicators
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.RevenueSummary
import ru.gardetra.sbis.business.business_chart.ui.theme.ChartThemeProvider
import ru.gardetra.sbis.business.business_chart.ui.util.CURRENT_COLUMN_POS
import ru.gardetra.sbis.business.business_chart.ui.util.ChartDataFactory
import ru.gardetra.sbis.business.business_chart.ui.util.PREV_COLUMN_POS
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.common.util.dateperiod.withoutTime

/** The rules of the revenue chart data: the compared-period columns and the axis labels. */
@RunWith(RobolectricTestRunner::class)
class ChartDataFactoryTest {

    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    private val factory = ChartDataFactory(resources, ChartThemeProvider(resources))
    /**
     * A second theme provider over the same resources gives the colours to compare with.
     */
    private val colors = ChartThemeProvider(resources).chartColorsProvider

    /**
     * clear() zeroes every field first, so the date is midnight with no leftover time; month is
     * Calendar's zero-based constant.
     */
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.time

    @Test
    fun `the previous period's column comes first, and today's period makes the to-date amounts primary`() {
        // Today without time is both ends of the current period, which makes it today's period.
        val today = Date().withoutTime()
        val current = DatePeriod(today, today)
        // The previous period is the single day before today.
        val previous = DatePeriod(Date(today.time - 24L * 60 * 60 * 1000))
        // Reading the asserts, each IncomingIndicators holds the current value then the previous
        // one: (100, 80) are the to-date amounts and become primary sub-columns, (300, 250) become
        // secondary.
        val summary = RevenueSummary(current, IncomingIndicators(100.0, 80.0), IncomingIndicators(300.0, 250.0))

        val data = factory.createComparedPeriodsColumnChartData(summary, previous, current)

        // The x positions are the two column dimensions, previous first, as doubles.
        assertEquals(
            listOf(resources.getDimensionPixelSize(PREV_COLUMN_POS), resources.getDimensionPixelSize(CURRENT_COLUMN_POS)).map { it.toDouble() },
            data.xPositions
        )
        // Within each column the secondary sub-column comes before the primary one.
        assertEquals(listOf(250.0 to colors.previousPeriodColumnSecondaryColor, 80.0 to colors.previousPeriodColumnPrimaryColor),
            data.columns[0].subColumns.map { it.value to it.color })
        assertEquals(listOf(300.0 to colors.currentPeriodColumnSecondaryColor, 100.0 to colors.currentPeriodColumnPrimaryColor),
            data.columns[1].subColumns.map { it.value to it.color })
    }

    @Test
    fun `quarter labels name the previous period's month first, then the current one's`() {
        val previous = DatePeriod(date(2025, Calendar.JANUARY, 1), date(2025, Calendar.MARCH, 31))
        val current = DatePeriod(date(2025, Calendar.APRIL, 1), date(2025, Calendar.JUNE, 30))
        // Every point has value 1.0, so only the labels matter here.
        fun values(vararg labels: String) = labels.map { ChartValue(1.0, AxisLabel(it)) }
        val values = ChartValues(values("янв", "фев", "мар"), values("апр", "май", "июн"), 2)

        val data = factory.createLineChartData(values, previous, current, 1.0)

        // Each label joins the previous and current labels at the same position with " / ",
        // previous first.
        assertEquals(listOf("янв / апр", "фев / май", "мар / июн"), data.xPositions.map { it.value })
    }
}
