/*
 * Tracks marking-code validation for one sale and reports the outcome to the bus for each payment
 * operation. processValidationIfNeeded starts a check through PaymentInteractor and keeps the
 * token it returns. A sale-change event that carries that token ends the check and refreshes the
 * list of failed nomenclatures. requestValidationStatus remembers the operation and posts one of
 * three results, and it runs again by itself when a check finishes. dispose must be called to drop
 * the sale-change subscription made at construction.
 */
package ru.gardetra.retail.cashboxes.ui.payment.domain

import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation
import ru.gardetra.retail.cashboxescommon.model.salemobile.BasicSaleNomenclature
import ru.gardetra.retail.sale_register.filled_register.data.SaleChangedEventArgs
import ru.gardetra.retail.sale_register.filled_register.domain.SaleInteractor
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.retail_decl.cashboxes.CheckMarkCodeStatus
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import javax.inject.Inject

/**
 * Sentinel kept in validationToken while no check is running.
 */
private const val NO_TOKEN = 0

private const val RETURN_SUCCESS_STATUS_EXAMPLE = "Код уже выведен из оборота"

internal class CodeMarksValidator @Inject constructor(
    saleBasic: SaleBasic,
    private val paymentInteractor: PaymentInteractor,
    private val rxBus: RxBus,
    saleInteractor: SaleInteractor,
) {
    private var subscription: Subscription? = null

    /**
     * Last operation passed to requestValidationStatus, and null before the first call.
     * processUpdateEvent uses it to repost the result once a check ends. While it is null,
     * checkValidationIsUnsuccessful applies the return rules.
     */
    private var currentOperation: Operation? = null

    /**
     *  Токен запущенной проверки кодов маркировки; NO_TOKEN, если проверка не выполняется.
     */
    private var validationToken: Int = NO_TOKEN

    private val saleUuid = saleBasic.uuid
    /**
     * Failed marked items from the last completed check. It stays empty until a check completes,
     * so requestValidationStatus reports success before any check has run.
     */
    private var nomenclaturesWithInvalidCode: List<BasicSaleNomenclature> = emptyList()
    private val disposable = CompositeDisposable()
    /**
     * Read once at construction, so later changes to the sale's list are not seen here. A null or
     * empty value makes processValidationIfNeeded do nothing.
     */
    private val markCodesToCheck = saleBasic.kmToCheckList

    init {
        // The subscription lasts for the validator's whole life, so dispose must be called to stop
        // it.
        disposable += saleInteractor.saleChangedEvents.subscribe { processUpdateEvent(it) }
    }

    /**
     * A missing check status never counts as a failure. Otherwise sale operations use the plain
     * status rule, and every other case uses the return rule, including when there is no current
     * operation.
     */
    private fun checkValidationIsUnsuccessful(markedProductSaleExtendedInfo: MarkedGoodsParams): Boolean {
        val isSale = this.currentOperation is Operation.Sale
        if (markedProductSaleExtendedInfo.barcodeCheckStatus == null) {
            return false
        }
        val status = markedProductSaleExtendedInfo.barcodeCheckStatus!!
        val statusMessage = markedProductSaleExtendedInfo.barcodeCheckStatusMessage
        return if (isSale) isUnsuccessfulMarkingCodeCheck(status) else isUnsuccessfulMarkingCodeCheckForReturn(
            status,
            statusMessage
        )
    }

    private fun isUnsuccessfulMarkingCodeCheck(status: Int): Boolean {
        // Statuses are ordinals of CheckMarkCodeStatus, and any value below SUCCESS fails. If
        // SUCCESS had ordinal 2, statuses 0 and 1 would fail and 2 or more would pass.
        return status < CheckMarkCodeStatus.SUCCESS.ordinal
    }

    /**
     * При возврате код, уже выведенный из оборота, приходит с неуспешным статусом и сообщением
     * RETURN_SUCCESS_STATUS_EXAMPLE; такой код не считается проблемным.
     */
    private fun isUnsuccessfulMarkingCodeCheckForReturn(status: Int, message: String?): Boolean {
        return isUnsuccessfulMarkingCodeCheck(status) && message != RETURN_SUCCESS_STATUS_EXAMPLE
    }

    private fun processUpdateEvent(args: SaleChangedEventArgs) {
        // Only an event tagged with the running check's token finishes the check; all other sale
        // changes are ignored.
        if (args.operationTokens.any { operationToken ->
                operationToken == validationToken
            }) {
            // Сбрасываем токен, валидация закончена
            validationToken = NO_TOKEN

            // Rebuilt from the event's full nomenclature list, replacing the previous result. Only
            // marked goods whose check failed are kept.
            nomenclaturesWithInvalidCode =
                args.changedSaleData.nomenclatures.filter { it.markedGoodsParams.isMarkedProduct }
                    .filter {
                        checkValidationIsUnsuccessful(it.markedGoodsParams)
                    }

            // Reposts for the last requested operation, so a caller that received
            // ValidationInProgress also gets the final result.
            currentOperation?.let { requestValidationStatus(it) }
        }
    }

    fun dispose() {
        disposable.dispose()
        subscription?.disable()
        subscription = null
    }

    fun processValidationIfNeeded() {
        if (markCodesToCheck.isNullOrEmpty()) return
        // The token arrives on the main thread after the io call returns and is stored unchanged.
        disposable += paymentInteractor.checkCodeMarksAsync(saleUuid, markCodesToCheck)
            .subscribe { validationToken = it }
    }

    /**
     * Публикует в шину результат проверки кодов маркировки для операции
     */
    fun requestValidationStatus(operation: Operation) {
        currentOperation = operation

        // A running check gives ValidationInProgress. Otherwise a non-empty failure list gives
        // InvalidMarkCodesFound, and an empty list gives Succeess.
        if (validationToken == NO_TOKEN) {
            if (nomenclaturesWithInvalidCode.isNotEmpty()) {
                rxBus.post(MarkCodeValidationEvent.InvalidMarkCodesFound(nomenclaturesWithInvalidCode, operation))
            } else {
                rxBus.post(MarkCodeValidationEvent.Succeess(operation))
            }
        } else {
            rxBus.post(MarkCodeValidationEvent.ValidationInProgress(operation))
        }
    }
}
