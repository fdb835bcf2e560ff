package ru.gardetra.sbis.business.business_retail.domain.sales_tree.items

import java.util.Date

/**
 * Продажа: чек или проданный товар.
 *
 * @property isProduct продан товар, а не чек.
 */
data class Sale(
    val name: String,
    val date: Date?,
    val revenue: Double,
    val isProduct: Boolean
)
