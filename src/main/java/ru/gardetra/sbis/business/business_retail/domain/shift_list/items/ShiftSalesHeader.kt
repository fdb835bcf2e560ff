package ru.gardetra.sbis.business.business_retail.domain.shift_list.items

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Итоги списка смен за период. */
data class ShiftSalesHeader(
    val period: DatePeriod,
    val revenue: Double,
    val shiftCount: Int,
    val revenueCount: Int,
    val payCash: Double,
    val payBank: Double,
    val paySalary: Double,
    val isOneDay: Boolean
)
