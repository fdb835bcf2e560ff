// Stand-in for the native core's binding of the common cash shift facade (the core is not here).
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/** Операции по кассе из смен [ShiftKkmFacade]. */
class CommonShiftKkmFacade private constructor() {

    fun getOperationKkmCardsByFilter(filter: OperationKkmFilter): CommonOperationKkmCardListResult =
        CommonOperationKkmCardListResult(ShiftKkmFacade.instance().getOperationKkmCardsByFilter(filter).list)

    fun getOperationKkmCardFullInfo(operationKey: UUID): CommonOperationKkmCardFullInfo {
        val (card, shift) = ShiftKkmFacade.instance().getOperation(operationKey)
            ?: throw SbisException(-1, "Операция $operationKey не найдена")
        return CommonOperationKkmCardFullInfo(card, shift, CommonSaleFacade.instance().getReturnablePositions(operationKey))
    }

    companion object {
        private val INSTANCE = CommonShiftKkmFacade()

        @JvmStatic
        fun instance(): CommonShiftKkmFacade = INSTANCE
    }
}
