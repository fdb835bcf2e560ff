// Stand-in for the native core's binding of the common cash register operation list (the core is not here).
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardModel

/** Операции по кассе, новые первыми. */
data class CommonOperationKkmCardListResult(
    val list: ArrayList<OperationKkmCardModel>
)
