package ru.gardetra.sbis.business.business_retail.domain.chart

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Фильтр графика продаж: текущий период и прошлый, с которым он сравнивается. */
data class SalesChartFilter(
    val currentPeriod: DatePeriod,
    val prevPeriod: DatePeriod
)
