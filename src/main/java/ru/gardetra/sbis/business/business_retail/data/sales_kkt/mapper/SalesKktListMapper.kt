/*
 * Reads the result's metadata into revenue, as BigDecimal, and a receipt count; the rows are
 * ignored.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_kkt.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.sales_kkt.SalesKktListResult
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString

/** Маппер продаж кассы: итоги чеков за период. */
class SalesKktListMapper @Inject constructor(context: Context) :
    BaseModelMapper<ListResultOfSalesTreeInfoMapOfStringString, SalesKktListResult>(context) {

    /**
     * Null metadata throws NullPointerException, a missing "Revenue" or "RevenueCount" key throws
     * NoSuchElementException, and non-numeric text throws NumberFormatException.
     */
    override fun apply(from: ListResultOfSalesTreeInfoMapOfStringString): SalesKktListResult =
        SalesKktListResult(from.metadata!!.getValue("Revenue").toBigDecimal(), from.metadata.getValue("RevenueCount").toInt())
}
