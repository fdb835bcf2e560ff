// Stand-in for the native core's binding of the shift list filter of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.util.Date

/** Смены, открытые с [dateFrom] по [dateTo] включительно (по дням). */
class ShiftListFilter(
    var dateFrom: Date,
    var dateTo: Date
)
