package ru.gardetra.sbis.business.business_chart.contract

import io.reactivex.Observable
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValues
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.RevenueSummary
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Выручка для графика; его дает фрагмент, в котором лежит график. */
interface RevenueChartDataSource {

    fun loadRevenue(currentPeriod: DatePeriod, prevPeriod: DatePeriod): Observable<Pair<ChartValues, RevenueSummary>>
}
