/*
 * Exposes cash-register shift operations by forwarding each call to a facade fetched from a
 * dependency provider at call time. The class holds no state besides its two providers. Nearly
 * every method goes through the ShiftKkmFacade provider, and only the full operation card lookup
 * uses the common facade provider. Return values and exceptions come back from the facade
 * unchanged.
 */
package ru.gardetra.retail.cashboxescommon.controller.salemobile

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonOperationKkmCardFullInfo
import ru.gardetra.sbis.retail_presto.g.CommonShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.CheckCorrectionModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardListResult
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmGroupModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmInfoModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmListGroupResult
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmSubscription
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/**
 * Both providers are resolved inside each method rather than in the constructor, so building this
 * class never touches either facade.
 */
class ShiftKkmApiImpl(
    private val controller: DependencyProvider<ShiftKkmFacade>,
    private val commonController: DependencyProvider<CommonShiftKkmFacade>
) : ShiftKkmApi {

    /**
     * The Throws annotation only declares SbisException for Java callers. Kotlin has no checked
     * exceptions, so methods without it can still pass facade exceptions through.
     */
    @Throws(SbisException::class)
    override fun closeShift(): ShiftKkmModel =
        controller.get().closeShift()

    @Throws(SbisException::class)
    override fun correction(model: CheckCorrectionModel) =
        controller.get().correction(model)

    @Throws(SbisException::class)
    override fun deposit(sum: BigDecimal, comment: String) =
        controller.get().deposit(sum, comment)

    override fun getActiveShiftCard(): ShiftKkmCardModel? =
        controller.get().activeShiftCard

    @Throws(SbisException::class)
    override fun getCashierInn(): String? =
        controller.get().cashierInn

    /**
     * This is the only method that resolves commonController, so it is the only one that depends
     * on CommonShiftKkmFacade.
     */
    @Throws(SbisException::class)
    override fun getOperationKkmCardFullInfo(operationKey: UUID): CommonOperationKkmCardFullInfo =
        commonController.get().getOperationKkmCardFullInfo(operationKey)

    @Throws(SbisException::class)
    override fun getOperationKkmCardsByFilter(filter: OperationKkmFilter): OperationKkmCardListResult =
        controller.get().getOperationKkmCardsByFilter(filter)

    /**
     * Forwards to the facade's getShiftCard. A null result is passed to the caller as is.
     */
    override fun getShiftKkmCard(uuid: UUID): ShiftKkmCardModel? =
        controller.get().getShiftCard(uuid)

    override fun getShiftKkmGroupByFilter(filter: ShiftKkmFilter): ShiftKkmListGroupResult =
        controller.get().getShiftKkmGroupByFilter(filter)

    override fun getShiftKkmInfo(): List<ShiftKkmInfoModel> =
        controller.get().shiftKkmInfo

    override fun getShiftStatus(): ShiftStatus? =
        controller.get().shiftStatus

    /**
     * A null moneyInTheCash is passed to the facade unchanged, with no default substituted here.
     */
    @Throws(SbisException::class)
    override fun openShift(moneyInTheCash: BigDecimal?): ShiftKkmModel =
        controller.get().openShift(moneyInTheCash)

    @Throws(SbisException::class)
    override fun printXReport() =
        controller.get().printXReport()

    /**
     * The returned subscription comes straight from the facade, and this class does not keep a
     * reference to it.
     */
    override fun setDataRefreshCallback(callback: ShiftKkmDataRefreshCallback): ShiftKkmSubscription =
        controller.get().setDataRefreshCallback(callback)

    /**
     * The Int pageSize is widened to Long for the facade, so a value such as 20 arrives as 20L and
     * no value can overflow.
     */
    override fun getShiftKkmGroupBeforeTime(dateTime: Date, pageSize: Int): ArrayList<ShiftKkmGroupModel> =
        controller.get().getShiftKkmGroupBeforeTime(dateTime, pageSize.toLong())
}
