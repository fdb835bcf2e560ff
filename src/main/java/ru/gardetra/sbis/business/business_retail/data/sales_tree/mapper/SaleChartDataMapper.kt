/*
 * Maps sales tree rows one to one, in order, to chart values holding the row's revenue labelled
 * with its name.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValue
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeInfo

/** Маппер продаж в значения диаграммы: выручка каждой продажи с ее названием. */
class SaleChartDataMapper @Inject constructor(context: Context) :
    BaseModelMapper<List<SalesTreeInfo>, List<ChartValue>>(context) {

    /**
     * Null revenue becomes 0.0 and a null name becomes an empty label, so no row is dropped; an
     * empty list maps to an empty list.
     */
    override fun apply(from: List<SalesTreeInfo>): List<ChartValue> =
        from.map { ChartValue(it.revenue?.toDouble() ?: 0.0, AxisLabel(it.name.orEmpty())) }
}
