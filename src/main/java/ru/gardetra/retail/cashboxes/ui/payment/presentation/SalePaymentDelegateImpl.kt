/*
 * Starts card or cash payments for sales through PaymentInteractor and reports results on three
 * subjects: full payments, partial or advance payments, and failures by sale UUID. Two sets of
 * sale UUIDs track payments in progress and payments that succeeded, and
 * isPaymentRunnedOrCompleted reads both. While any payment is in progress, sale-mobile controller
 * event subscriptions stay enabled, and they are turned off when the last one ends. Errors become
 * either a shift error dialog or a plain error.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation

import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.payment.domain.PaymentInteractor
import ru.gardetra.retail.cashboxescommon.delegate.BasePaymentDelegate
import ru.gardetra.retail.cashboxescommon.delegate.ErrorDisplayDelegate
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentDelegate
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.PaymentType
import ru.gardetra.retail.cashboxescommon.model.SalePaymentData
import ru.gardetra.retail.cashboxescommon.model.SalePrepaymentData
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.error.clearErrorList
import ru.gardetra.sbis.design.retail_models.Amount
import timber.log.Timber

/**
 * Реализация делегата по [SalePaymentDelegate].
 */
internal class SalePaymentDelegateImpl @Inject constructor(
    private val interactor: PaymentInteractor,
    private val openCloseErrorHandler: OpenCloseShiftErrorHandler,
    private val errorHandler: ErrorHandler,
    private val shiftErrorHandler: ShiftErrorHandler,
    errorDisplayDelegate: ErrorDisplayDelegate,
    controllerEventsProvider: ControllerEventsProvider
) : BasePaymentDelegate(errorDisplayDelegate, controllerEventsProvider), SalePaymentDelegate {

    /** @SelfDocumented */
    override val paymentFinished: PublishSubject<SalePaymentData> = PublishSubject.create()

    /** @SelfDocumented */
    override val paymentError: PublishSubject<UUID> = PublishSubject.create()

    /** @SelfDocumented */
    override val prepaymentFinished: PublishSubject<SalePrepaymentData> = PublishSubject.create()

    /** Список UUIDs продаж, по которым инициирована оплата, но она ещё не закончена. */
    private val saleUuids: MutableSet<UUID> = mutableSetOf()

    /** Список UUIDs продаж, по которым была произведена оплата. */
    private val paidSaleUuids: MutableSet<UUID> = mutableSetOf()

    /** Обработка ошибки оплаты. */
    private fun processError(error: Throwable) {
        // Errors that the shift handler can turn into a dialog go to showAlertDialog. All others
        // go to showError.
        val errorDialog = shiftErrorHandler.buildErrorDialog(error)
        if (errorDialog != null) {
            showAlertDialog.onNext(errorDialog)
        } else {
            showError.onNext(error)
        }
    }

    override fun isPaymentRunnedOrCompleted(saleUuid: UUID): Boolean {
        // A failed payment leaves the UUID in neither set, so this returns false and the sale can
        // be paid again.
        return saleUuid in saleUuids || saleUuid in paidSaleUuids
    }

    override fun onContentAction(actionId: String) = openCloseErrorHandler.onContentAction(actionId)

    override fun pay(
        saleUuid: UUID,
        amount: Amount,
        paidValue: BigDecimal,
        sendReceiptContacts: Contacts,
        paymentType: PaymentType
    ) {
        // Only payments still in progress are rejected here. A sale already in paidSaleUuids is
        // not checked by this method.
        if (saleUuid in saleUuids) {
            Timber.w("Продажа с UUID = $saleUuid уже отправлена на оплату.")
            return
        }
        compositeDisposable.add(
            interactor.pay(saleUuid, amount, sendReceiptContacts, paymentType)
                .doOnSubscribe {
                    // The UUID is marked at subscription, so a second pay call for the same sale
                    // that arrives later in this flow is turned away by the check above.
                    saleUuids.add(saleUuid)
                    controllerEventsProvider.enableSaleMobileEventSubscriptions()
                }
                .doOnEvent {
                    // This runs when the payment ends either way. Subscriptions are switched off
                    // only after the last pending sale finishes: with two sales running, the first
                    // one to finish leaves them on.
                    saleUuids.remove(saleUuid)
                    if (saleUuids.isEmpty()) {
                        controllerEventsProvider.disableSaleMobileEventSubscriptions()
                    }
                }
                .clearErrorList(errorHandler)
                .subscribe(
                    {
                        // The change: the amounts handed over minus the sum to pay, e.g. 1000 for
                        // a check of 900 gives 100. Only full payments pass it on.
                        val remainder = amount.total - paidValue
                        // The sale is recorded as paid before listeners are notified, so a
                        // listener that calls isPaymentRunnedOrCompleted already sees true.
                        paidSaleUuids.add(saleUuid)
                        // The advance and the two partial types go to prepaymentFinished with the
                        // full total. Every other type goes to paymentFinished with the remainder.
                        if (paymentType in setOf(
                            PaymentType.ADVANCE_PAYMENT,
                            PaymentType.PARTIAL_PREPAYMENT,
                            PaymentType.PARTIAL_PAYMENT
                        )) {
                            prepaymentFinished.onNext(
                                SalePrepaymentData(saleUuid, amount, amount.total, paidValue, persistentError)
                            )
                        } else {
                            paymentFinished.onNext(
                                SalePaymentData(saleUuid, amount, paidValue, remainder, persistentError)
                            )
                        }
                    },
                    {
                        // The error is shown first and then the sale UUID is sent out. The sale is
                        // not added to paidSaleUuids, which allows a retry.
                        processError(it)
                        paymentError.onNext(saleUuid)
                    }
                )
        )
    }

    override fun removePaymentFromRunning(saleUuid: UUID) {
        // This only drops the sale from the in-progress set so that pay accepts it again. It does
        // not dispose the running request and does not switch off controller subscriptions.
        saleUuids.remove(saleUuid)
    }
}
