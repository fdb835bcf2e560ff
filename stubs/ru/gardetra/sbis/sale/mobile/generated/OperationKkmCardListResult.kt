// Stand-in for the native core's binding of the cash register operation list (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Операции по кассе, новые первыми. */
data class OperationKkmCardListResult(
    val list: ArrayList<OperationKkmCardModel>
)
