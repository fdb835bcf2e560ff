package ru.gardetra.sbis.business.business_retail.domain.sales_tree

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/**
 * Фильтр дерева продаж.
 *
 * @property folder раскрытый узел дерева, null — корень.
 */
data class SalesListFilter<T>(
    val period: DatePeriod,
    val folder: T? = null
)
