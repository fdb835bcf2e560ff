// Stand-in for the native core's binding of the sales tree result of the sales reports (the core is not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

/** Дерево продаж и сводка по нему (ключи Revenue, RevenueCount). */
class ListResultOfSalesTreeInfoMapOfStringString(
    val result: ArrayList<SalesTreeInfo>,
    val metadata: HashMap<String, String>?,
    val haveMore: Boolean
)
