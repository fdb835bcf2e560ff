package ru.gardetra.sbis.business.business_retail.domain.sales_tree.items

/** Итоги продаж: выручка и число чеков. */
data class SalesSummary(
    val revenue: Double,
    val revenueCount: Int
)
