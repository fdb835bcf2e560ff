package ru.gardetra.retail.cashboxes.ui.sales_filter.data

import java.util.Date

/**
 * Фильтр списка продаж: период продаж.
 */
data class SalesFilter(
    val fromDate: Date? = null,
    val toDate: Date? = null
)
