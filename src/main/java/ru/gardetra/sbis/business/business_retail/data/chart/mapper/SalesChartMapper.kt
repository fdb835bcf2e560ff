/*
 * Converts the sales chart result into day-labelled point lists for the current and previous
 * periods, plus a revenue summary. Rows with a date form the current series, and rows with a
 * previous date form the previous series. The last current point dated no later than today marks
 * where prediction begins. The summary's current totals add up both series up to that index, while
 * the overall totals come from the result metadata.
 */
package ru.gardetra.sbis.business.business_retail.data.chart.mapper

import android.content.Context
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValue
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValues
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.IncomingIndicators
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.RevenueSummary
import ru.gardetra.sbis.business.business_retail.domain.chart.SaleRevenueChartDataResult
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.common.util.dateperiod.withoutTime
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfChartMapOfStringString

/**
 * Маппер графика выручки: точки по дням с подписью номера дня и сводка, где текущие показатели —
 * по сегодняшний день текущего периода и столько же дней прошлого.
 */
class SalesChartMapper @Inject constructor(context: Context) :
    BaseModelMapper<ListResultOfChartMapOfStringString, SaleRevenueChartDataResult>(context) {

    override fun apply(from: ListResultOfChartMapOfStringString): SaleRevenueChartDataResult {
        // A single row can feed both lists, so the two series are indexed separately.
        val current = from.result.filter { it.date != null }
        val previous = from.result.filter { it.prevDate != null }
        val today = Date().withoutTime()
        // This is the index of the last current row that is not after today. It is -1 when every
        // date is later, which is raised to 0. For example, in a 30-day period where today's row
        // is the tenth, it is 9.
        val predictionStartIndex = current.indexOfLast { !it.date!!.after(today) }.coerceAtLeast(0)
        // A dated row without revenue throws on !!, as does a row that has prevDate but no
        // prevRevenue.
        val chartValues = ChartValues(
            previousValues = previous.map { ChartValue(it.prevRevenue!!.toDouble(), dayLabel(it.prevDate!!)) },
            currentValues = current.map { ChartValue(it.revenue!!.toDouble(), dayLabel(it.date!!)) },
            predictionStartIndex = predictionStartIndex
        )
        // first() throws NoSuchElementException when no row has a date, and the period runs from
        // the first to the last dated row as listed. The current totals sum the first
        // predictionStartIndex + 1 values of each series: with index 9 that is ten current and ten
        // previous points. A missing metadata map or key gives 0.0, and non-numeric text throws
        // NumberFormatException.
        val summary = RevenueSummary(
            currentPeriod = DatePeriod(current.first().date!!, current.last().date!!),
            currentIndicators = IncomingIndicators(
                chartValues.currentValues.take(predictionStartIndex + 1).sumOf { it.value },
                chartValues.previousValues.take(predictionStartIndex + 1).sumOf { it.value }
            ),
            totalIndicators = IncomingIndicators(
                from.metadata?.get(REVENUE)?.toDouble() ?: 0.0,
                from.metadata?.get(PREV_REVENUE)?.toDouble() ?: 0.0
            )
        )
        return SaleRevenueChartDataResult(chartValues, summary)
    }

    /**
     * Gives the day of the month in the default time zone as text; a date on the 5th gives "5".
     */
    private fun dayLabel(date: Date) =
        AxisLabel(Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH).toString())

    private companion object {
        const val REVENUE = "Revenue"
        const val PREV_REVENUE = "PrevRevenue"
    }
}
