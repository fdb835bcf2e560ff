// Stand-in for the native core's binding of the revenue chart filter (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.util.Date

/** Текущий и прошлый период графика, границы включительно (по дням). */
class SalesGraphFilter(
    var dateFrom: Date,
    var dateTo: Date,
    var prevDateFrom: Date,
    var prevDateTo: Date
)
