package ru.gardetra.sbis.business.business_retail.domain.sales_tree

import ru.gardetra.sbis.business.business_retail.domain.sales_tree.items.Sale

/** Продажи с итогами. */
data class SalesListResult(
    val items: List<Sale>,
    val extraData: CombinedExtraData?,
    val haveMore: Boolean
)
