/*
 * Reads only the result's metadata, as revenue in BigDecimal and a receipt count, and ignores the
 * row list.
 */
package ru.gardetra.sbis.business.business_retail.data.sale_point.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.salepoint.SalePointPagedListResult
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString

/** Маппер продаж точки: итоги чеков за период. */
class SalePointListMapper @Inject constructor(context: Context) :
    BaseModelMapper<ListResultOfSalesTreeInfoMapOfStringString, SalePointPagedListResult>(context) {

    /**
     * Null metadata throws NullPointerException, a missing key throws NoSuchElementException, and
     * non-numeric text throws NumberFormatException. Unlike SalesSummaryMapper, nothing defaults
     * to zero.
     */
    override fun apply(from: ListResultOfSalesTreeInfoMapOfStringString): SalePointPagedListResult =
        SalePointPagedListResult(from.metadata!!.getValue("Revenue").toBigDecimal(), from.metadata.getValue("RevenueCount").toInt())
}
