package ru.gardetra.sbis.business.business_retail.domain.salepoint

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Фильтр продаж по точкам продаж. */
data class SalePointListFilter(val period: DatePeriod)
