// Stand-in for the native core's binding of the shift list result of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

/** Список смен и сводка по ним (ключи Revenue, ShiftCount, RevenueCount, PayCash, PayBank, PaySalary). */
class ListResultOfShiftListInfoMapOfStringString(
    val result: ArrayList<ShiftListInfo>,
    val metadata: HashMap<String, String>?,
    val haveMore: Boolean
)
