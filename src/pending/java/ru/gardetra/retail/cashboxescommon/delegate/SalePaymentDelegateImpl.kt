/*
 * Starts payment of a sale through the interactor and reports the outcome on three subjects.
 * Prepayment and credit settlements go to prepaymentFinished, other settlements go to
 * paymentFinished, and failures go to paymentError after an error is shown. Sales whose payment is
 * running are kept in a set, which rejects a repeat pay for the same sale. The same set keeps sale
 * mobile event subscriptions on while at least one payment runs. Completed non-prepayment sales
 * are remembered separately for isPaymentRunnedOrCompleted.
 */
package ru.gardetra.retail.cashboxescommon.delegate

import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.interactor.PaymentInteractor
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.SalePaymentData
import ru.gardetra.retail.cashboxescommon.model.SalePrepaymentData
import ru.gardetra.retail.cashboxescommon.model.SettlementType
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.error.clearErrorList
import ru.gardetra.sbis.design.retail_models.Amount
import timber.log.Timber

class SalePaymentDelegateImpl @Inject constructor(
    private val interactor: PaymentInteractor,
    private val openCloseErrorHandler: OpenCloseShiftErrorHandler,
    // Используется для очистки списка ошибок
    private val errorHandler: ErrorHandler,
    // Хендлер ошибок модуля открытия и закрытия смены
    private val shiftErrorHandler: ShiftErrorHandler,
    // Делегат для отображения ошибок
    errorDisplayDelegate: ErrorDisplayDelegate,
    // Провайдер событий
    controllerEventsProvider: ControllerEventsProvider
) : BasePaymentDelegate(errorDisplayDelegate, controllerEventsProvider), SalePaymentDelegate {

    /**
     * A PublishSubject delivers only to observers subscribed when it emits, so a result emitted
     * with nobody subscribed is lost.
     */
    override val paymentFinished = PublishSubject.create<SalePaymentData>()
    override val prepaymentFinished = PublishSubject.create<SalePrepaymentData>()
    override val paymentError = PublishSubject.create<UUID>()

    // Uuid'ы продаж, на которые начата оплата, но не завершена
    private val saleUuids = mutableSetOf<UUID>()

    // Uuid'ы продаж, на которые уже совершена оплата
    private val paidSaleUuids = mutableSetOf<UUID>()

    /**
     * A finished prepayment never enters paidSaleUuids, so once it ends this returns false for
     * that sale.
     */
    override fun isPaymentRunnedOrCompleted(saleUuid: UUID) =
        saleUuids.contains(saleUuid) || paidSaleUuids.contains(saleUuid)

    override fun onContentAction(actionId: String): Boolean =
        openCloseErrorHandler.onContentAction(actionId)

    override fun pay(
        saleUuid: UUID, amount: Amount, paidValue: BigDecimal,
        sendReceiptContacts: Contacts, settlementType: SettlementType,
        sendReceipt: Boolean, comment: String?
    ) {
        // Only the running set is checked here, so a sale already in paidSaleUuids does not stop
        // this call.
        if(saleUuids.contains(saleUuid)) {
            Timber.w("Продажа с UUID = $saleUuid уже отправлена на оплату.")
            return
        }

        val payinObservable = interactor.pay(
            saleUuid, amount, sendReceiptContacts, settlementType, sendReceipt, comment
        )
            .doOnSubscribe {
                // The uuid is registered when the subscribe below runs, so any later pay for the
                // same uuid hits the guard above.
                saleUuids.add(saleUuid)
                controllerEventsProvider.enableSaleMobileEventSubscriptions()
            }
            .doOnEvent {
                // This runs on success or error. Subscriptions are switched off only when the last
                // running sale ends: with two sales paying, the first to finish leaves them on.
                saleUuids.remove(saleUuid)
                if (saleUuids.isEmpty()) {
                    controllerEventsProvider.disableSaleMobileEventSubscriptions()
                }
            }

        // The subscription is held in compositeDisposable rather than dropped, so that container
        // controls its lifetime.
        compositeDisposable.add(
            payinObservable.clearErrorList(errorHandler).subscribe(
                {
                    // The change: 120 handed over for a sum to pay of 100 gives rest 20. It is used
                    // only in the non-prepayment branch.
                    val rest = amount.total - paidValue
                    if (settlementType in setOf(
                            SettlementType.ADVANCE_PAYMENT, SettlementType.PARTIAL_PREPAYMENT,
                            SettlementType.FULL_PREPAYMENT, SettlementType.CREDIT_SHIPMENT_NO_PAYMENT,
                            SettlementType.CREDIT_SHIPMENT_PARTIAL_PAYMENT
                        )
                    ) {
                        // No uuid is added to paidSaleUuids in this branch, unlike the branch
                        // below.
                        prepaymentFinished.onNext(
                            SalePrepaymentData(saleUuid, amount, amount.total, paidValue, persistentError)
                        )
                    } else {
                        paidSaleUuids.add(saleUuid)
                        paymentFinished.onNext(SalePaymentData(saleUuid, amount, paidValue, rest, persistentError))
                    }
                },
                {
                    // The error is shown first, and only then do observers of paymentError learn
                    // which sale failed.
                    processError(it)
                    paymentError.onNext(saleUuid)
                }
            )
        )
    }

    /**
     * The shift handler's dialog takes priority. Only when it returns null does the raw throwable
     * go to showError.
     */
    private fun processError(e: Throwable) {
        val dialogFragment = shiftErrorHandler.buildErrorDialog(e)
        if (dialogFragment != null) showAlertDialog.value = dialogFragment
        else showError.value = e
    }

    /**
     * This lets pay accept this uuid again. Event subscriptions are left as they are, even if the
     * set becomes empty.
     */
    override fun removePaymentFromRunning(saleUuid: UUID) {
        saleUuids.remove(saleUuid)
    }
}
