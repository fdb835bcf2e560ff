/*
 * Turns a sales tree metadata map into revenue and count totals.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.items.SalesSummary
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper

/** Маппер сводки дерева продаж в итоги продаж. */
class SalesSummaryMapper @Inject constructor(context: Context) :
    BaseModelMapper<HashMap<String, String>, SalesSummary>(context) {

    /**
     * Missing keys give 0.0 and 0, but text that is present and not a number throws
     * NumberFormatException.
     */
    override fun apply(from: HashMap<String, String>): SalesSummary =
        SalesSummary(from["Revenue"]?.toDouble() ?: 0.0, from["RevenueCount"]?.toInt() ?: 0)
}
