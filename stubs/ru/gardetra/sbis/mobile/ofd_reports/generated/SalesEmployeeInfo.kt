// Stand-in for the native core's binding of an employee record of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.math.BigDecimal

/** Продажи сотрудника: выручка и число чеков прихода. */
data class SalesEmployeeInfo(
    val name: String,
    val revenue: BigDecimal,
    val revenueCount: Int
)
