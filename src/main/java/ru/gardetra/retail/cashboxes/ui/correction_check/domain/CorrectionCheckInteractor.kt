package ru.gardetra.retail.cashboxes.ui.correction_check.domain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository
import ru.gardetra.sbis.sale.mobile.generated.CheckCorrectionModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/**
 * Пробитие чека коррекции в текущей смене.
 */
class CorrectionCheckInteractor(
    private val controller: DependencyProvider<ShiftKkmFacade>,
    private val workplaceRepository: WorkplaceRepository,
    private val salesPointCommandWrapper: SalesPointCommandWrapper
) {

    /**
     * Пробить чек коррекции на [sum].
     *
     * @param isIncome коррекция прихода, иначе коррекция расхода.
     * @param paymentType вид оплаты.
     * @param reason основание коррекции.
     */
    fun correction(isIncome: Boolean, paymentType: OperationKkmPaymentType, sum: BigDecimal, reason: String): Completable =
        Completable.fromAction {
            controller.get().correction(
                CheckCorrectionModel(
                    operationType = if (isIncome) OperationKkmOperationType.SALE else OperationKkmOperationType.PURCHASE,
                    paymentType = paymentType,
                    sum = sum,
                    reason = reason
                )
            )
        }.subscribeOn(Schedulers.io())
}
