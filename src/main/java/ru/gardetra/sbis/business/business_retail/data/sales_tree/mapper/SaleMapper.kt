/*
 * Maps one sales tree row to a Sale and stamps it with a flag held on the mapper.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.items.Sale
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeInfo

/** Маппер записи дерева продаж в продажу. */
class SaleMapper @Inject constructor(context: Context) : BaseModelMapper<SalesTreeInfo, Sale>(context) {

    /**
     * Mutable state read on each apply. Set it before mapping, because every Sale takes the
     * current value; it is false by default.
     */
    var isProductSales = false

    /**
     * A null name becomes empty and null revenue becomes 0.0; the date passes through as it is.
     */
    override fun apply(from: SalesTreeInfo): Sale =
        Sale(from.name.orEmpty(), from.date, from.revenue?.toDouble() ?: 0.0, isProductSales)
}
