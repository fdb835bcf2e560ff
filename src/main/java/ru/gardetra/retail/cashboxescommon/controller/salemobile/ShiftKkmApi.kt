package ru.gardetra.retail.cashboxescommon.controller.salemobile

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.retail_presto.g.CommonOperationKkmCardFullInfo
import ru.gardetra.sbis.sale.mobile.generated.CheckCorrectionModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardListResult
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmGroupModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmInfoModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmListGroupResult
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmSubscription
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/**
 * Кассовые смены контроллера продаж.
 */
interface ShiftKkmApi {

    /** Закрыть текущую смену. */
    @Throws(SbisException::class)
    fun closeShift(): ShiftKkmModel

    /** Пробить чек коррекции. */
    @Throws(SbisException::class)
    fun correction(model: CheckCorrectionModel)

    /** Внести наличные в ящик; отрицательная сумма — изъятие. */
    @Throws(SbisException::class)
    fun deposit(sum: BigDecimal, comment: String)

    /** Карточка открытой смены или null. */
    fun getActiveShiftCard(): ShiftKkmCardModel?

    @Throws(SbisException::class)
    fun getCashierInn(): String?

    @Throws(SbisException::class)
    fun getOperationKkmCardFullInfo(operationKey: UUID): CommonOperationKkmCardFullInfo

    @Throws(SbisException::class)
    fun getOperationKkmCardsByFilter(filter: OperationKkmFilter): OperationKkmCardListResult

    fun getShiftKkmCard(uuid: UUID): ShiftKkmCardModel?

    fun getShiftKkmGroupByFilter(filter: ShiftKkmFilter): ShiftKkmListGroupResult

    fun getShiftKkmInfo(): List<ShiftKkmInfoModel>

    fun getShiftStatus(): ShiftStatus?

    /** Открыть смену; без суммы в смену уходят наличные, что лежат в ящике. */
    @Throws(SbisException::class)
    fun openShift(moneyInTheCash: BigDecimal?): ShiftKkmModel

    @Throws(SbisException::class)
    fun printXReport()

    /** Подписаться на изменения смен и операций. */
    fun setDataRefreshCallback(callback: ShiftKkmDataRefreshCallback): ShiftKkmSubscription

    /** Группы смен по дням до [dateTime], не больше [pageSize] групп. */
    fun getShiftKkmGroupBeforeTime(dateTime: Date, pageSize: Int): ArrayList<ShiftKkmGroupModel>
}
