package ru.gardetra.sbis.business.business_retail.domain.chart

import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValues
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.RevenueSummary

/** Значения графика выручки по дням и сводка по периодам. */
data class SaleRevenueChartDataResult(
    val chartValues: ChartValues,
    val revenueSummary: RevenueSummary
)
