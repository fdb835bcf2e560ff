// Stand-in for the native core's binding of the sales tree filter of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.util.Date

/** Фильтр дерева продаж: период. */
class SalesTreeFilter(val dateFrom: Date, val dateTo: Date)
