package ru.gardetra.sbis.business.business_retail.domain.sales_employee

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Фильтр списка продавцов. */
data class SellersSalesListFilter(val period: DatePeriod)
