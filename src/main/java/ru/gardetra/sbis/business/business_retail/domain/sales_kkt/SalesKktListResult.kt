package ru.gardetra.sbis.business.business_retail.domain.sales_kkt

import java.math.BigDecimal

/** Продажи кассы за период: выручка и число чеков прихода. */
data class SalesKktListResult(val revenue: BigDecimal, val revenueCount: Int)
