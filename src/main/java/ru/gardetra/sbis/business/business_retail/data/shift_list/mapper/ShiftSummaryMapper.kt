package ru.gardetra.sbis.business.business_retail.data.shift_list.mapper

import android.content.Context

import java.util.HashMap

import javax.inject.Inject

import ru.gardetra.sbis.business.business_retail.domain.sales_tree.utils.FormattedDateMatcher
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.ShiftSalesHeader
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/**
 * Маппер map, после маппинга с сервера,
 * в информацию о сменах.
 */
class ShiftSummaryMapper @Inject constructor(context: Context) :
    BaseModelMapper<HashMap<String, String>, ShiftSalesHeader>(context) {

    var folderId: String? = null
    var period: DatePeriod? = null

    /**
     * Определяет фактический период запроса
     * @param isOneDay - является ли период указаний только в один день
     * @return период, за который требуется получить информацию о чеках или сменах.
     */
    private fun getRequestedPeriod(isOneDay: Boolean): DatePeriod? =
        when {
            isOneDay && folderId.orEmpty().isNotBlank() -> {
                val date = FormattedDateMatcher.findFirst(folderId.orEmpty())
                // With no period set the result is null, and apply then uses a default-constructed
                // DatePeriod; when no date is found in folderId, the start of the period is used.
                period?.let {
                    DatePeriod.fromDay(date ?: it.from)
                }
            }
            else -> period
        }

    override fun apply(record: HashMap<String, String>): ShiftSalesHeader {
        val isOneDay = period?.isSpecificDay ?: false
        // This local period shadows the field for the rest of apply.
        val period = getRequestedPeriod(isOneDay) ?: DatePeriod()

        val revenue = record[SHIFT_LIST_REVENUE]?.toDouble() ?: 0.0
        val shiftCount = record[SHIFT_LIST_COUNT]?.toInt() ?: 0
        val revenueCount = record[SHIFT_LIST_REVENUE_COUNT]?.toInt() ?: 0
        val payCash = record[SHIFT_LIST_CASH_PAYMENT]?.toDouble() ?: 0.0
        val payBank = record[SHIFT_LIST_CARD_PAYMENT]?.toDouble() ?: 0.0
        val paySalary = record[SHIFT_LIST_SALARY_PAYMENT]?.toDouble() ?: 0.0
        return ShiftSalesHeader(
            period, revenue, shiftCount, revenueCount, payCash, payBank, paySalary, isOneDay
        )
    }

    companion object {

        /**
         * Keys looked up in the metadata map.
         */
        private const val SHIFT_LIST_REVENUE = "Revenue"
        private const val SHIFT_LIST_COUNT = "ShiftCount"
        private const val SHIFT_LIST_REVENUE_COUNT = "RevenueCount"
        private const val SHIFT_LIST_CASH_PAYMENT = "PayCash"
        private const val SHIFT_LIST_CARD_PAYMENT = "PayBank"
        private const val SHIFT_LIST_SALARY_PAYMENT = "PaySalary"
    }
}
