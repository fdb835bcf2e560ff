package ru.gardetra.sbis.business.business_retail.domain.sales_tree

import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValue
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.items.SalesSummary

/** Итоги продаж и, если нужна, их диаграмма. */
data class CombinedExtraData(
    val summary: SalesSummary,
    val chartData: List<ChartValue>?
)
