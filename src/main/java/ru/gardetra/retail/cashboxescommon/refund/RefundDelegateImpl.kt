/*
 * Carries out the payment screen's refunds through CommonSaleFacade. A refund by receipt runs on
 * an IO thread, and only an error is reported, through ErrorDisplayDelegate on the main thread. A
 * refund without a receipt is not supported and throws.
 */
package ru.gardetra.retail.cashboxescommon.refund

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Provider
import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.retail.cashboxescommon.delegate.ErrorDisplayDelegate
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.design.retail_models.Amount
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

/**
 * Возвраты экрана оплаты через контроллер продаж. Экран оплаты закрывается, не дожидаясь возврата:
 * ошибку возврата показывает [errorDisplayDelegate].
 */
class RefundDelegateImpl(
    private val errorDisplayDelegate: Provider<ErrorDisplayDelegate>,
    private val saleFacade: DependencyProvider<CommonSaleFacade> = DependencyProvider.create(CommonSaleFacade::instance)
) : RefundDelegate {

    override fun refundCheck(
        saleUuid: UUID,
        returnNomenclatures: List<ReturnNomenclature>,
        reason: Int,
        amount: Amount,
        contacts: Contacts,
        comment: String?
    ) {
        // The Disposable is not kept, so the refund runs to completion whatever happens to the
        // caller; success does nothing.
        Completable.fromAction {
            // The facade is obtained inside the action, on the IO thread.
            saleFacade.get().refund(
                saleUuid,
                returnNomenclatures.associate { it.positionUuid to it.quantity },
                PaymentSums().apply {
                    // Cash goes to the total cash sum and card to the bank-card part of the
                    // electronic sub-sums.
                    cashTotalSum = amount.cash
                    ecashSubSums.bankCardSum = amount.card
                },
                comment.orEmpty(),
                reason,
                contacts.getContact()
            )
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorDisplayDelegate.get().showError(it) })
    }

    /** Возврата без чека в контроллере продаж нет. */
    override fun refundWithoutCheck(checkUuid: UUID, reason: Int, payment: Amount, contacts: Contacts): Unit =
        throw UnsupportedOperationException("refund without check")
}
