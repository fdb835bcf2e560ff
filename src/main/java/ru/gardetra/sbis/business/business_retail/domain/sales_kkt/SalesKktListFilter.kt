package ru.gardetra.sbis.business.business_retail.domain.sales_kkt

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Фильтр продаж по кассам. */
data class SalesKktListFilter(val period: DatePeriod)
