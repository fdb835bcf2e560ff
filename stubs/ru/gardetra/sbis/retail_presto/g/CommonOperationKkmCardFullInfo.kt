// Stand-in for the native core's binding of a cash register operation with its shift (the core is not here).
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel

/** Операция по кассе, карточка смены, в которой она прошла, и позиции чека продажи, которые еще можно вернуть. */
data class CommonOperationKkmCardFullInfo(
    val card: OperationKkmCardModel,
    val shift: ShiftKkmCardModel,
    val returnablePositions: List<SalePositionModel> = emptyList()
)
