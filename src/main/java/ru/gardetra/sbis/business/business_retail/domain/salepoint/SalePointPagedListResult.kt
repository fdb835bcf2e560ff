package ru.gardetra.sbis.business.business_retail.domain.salepoint

import java.math.BigDecimal

/** Продажи точки за период: выручка и число чеков прихода. */
data class SalePointPagedListResult(val revenue: BigDecimal, val revenueCount: Int)
