// Stand-in for the native core's binding of a revenue chart point (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.math.BigDecimal
import java.util.Date

/**
 * Точка графика выручки: один и тот же по счету день текущего и прошлого периода.
 * Дата и выручка периода null, если в нем нет дня с таким номером.
 */
data class Chart(
    val date: Date?,
    val revenue: BigDecimal?,
    val prevDate: Date?,
    val prevRevenue: BigDecimal?
)
