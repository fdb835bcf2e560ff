// Stand-in for the native core's binding of the revenue chart result (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

/** Точки графика и итоги периодов (ключи Revenue, PrevRevenue). */
class ListResultOfChartMapOfStringString(
    val result: ArrayList<Chart>,
    val metadata: HashMap<String, String>?,
    val haveMore: Boolean
)
