package ru.gardetra.sbis.business.business_retail.domain.sales_employee

/** Продавцы с их продажами, по убыванию выручки. */
data class SalesEmployeeListResult(val items: List<SalesEmployee>)

/** Продажи продавца. */
data class SalesEmployee(
    val name: String,
    val revenue: Double,
    val revenueCount: Int
)
