// Stand-in for the native core's binding of a cash register operation with its shift (the core is not here).
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel

/** Операция по кассе и карточка смены, в которой она прошла. */
data class CommonOperationKkmCardFullInfo(
    val card: OperationKkmCardModel,
    val shift: ShiftKkmCardModel
)
