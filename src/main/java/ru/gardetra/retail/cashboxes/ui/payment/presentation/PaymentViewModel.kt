/*
 * Runs the payment screen for a sale, an advance, a prepayment, a credit or a refund. It keeps
 * observable state for data binding (check amount, discount text, bonuses, client, payment type)
 * and starts payments and refunds through delegates. User actions arrive as click lambdas, or as
 * string action ids in onContentAction. Sale, prepayment, credit and refund-without-check payments
 * first go to codeMarksValidator; its rxBus events come back in
 * subscribeOnCheckMarkValidationEvents and continue to pay(), payWithCard() or a refund, while
 * advances and mixed refunds skip it. Card and recalculation paths may show a confirm dialog whose
 * submit id returns to onContentAction and ends in startPayAsync or a refund method. saleType is
 * mutable: the payment-type menu callback switches it, which changes how later clicks are
 * dispatched.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation

import android.os.Bundle
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.cash_operation.presentation.CashOperationViewModel
import ru.gardetra.retail.cashboxes.ui.comment.presentation.view.OnSaveCommentListener
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.payment.domain.CodeMarksValidator
import ru.gardetra.retail.cashboxes.ui.payment.domain.MarkCodeValidationEvent
import ru.gardetra.retail.cashboxes.ui.payment.domain.PaymentInteractor
import ru.gardetra.retail.cashboxes.ui.payment.domain.TaxSystemCodeConverter
import ru.gardetra.retail.cashboxescommon.PREPAY_ENABLED_FLAG
import ru.gardetra.retail.cashboxescommon.ZERO_MONEY_VALUE
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentSettingsDelegate
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentDelegate
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentStartHandler
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType.ADVANCE
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType.CREDIT
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType.PARTIAL_PREPAYMENT
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType.SALE
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType.SALE_RETURN_MIXED
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType.SALE_RETURN_WITHOUT_CHECK
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate
import ru.gardetra.retail.cashboxescommon.shared.PaymentSettingsDelegate
import ru.gardetra.retail.cashboxescommon.utils.TaxSystemAbbreviationUtil
import ru.gardetra.retail.cashboxescommon.utils.extensions.isMoreZero
import ru.gardetra.retail.cashboxescommon.utils.extensions.isZero
import ru.gardetra.retail.cashboxescommon.utils.extensions.minusNullable
import ru.gardetra.retail.common.addCallback
import ru.gardetra.retail.common.toolbar.HiddenButtonAction
import ru.gardetra.retail.common.toolbar.OnHiddenButtonActionClick
import ru.gardetra.retail.sale_register.PaymentCancelErrorEvent
import ru.gardetra.retail.sale_register.PaymentReturnEvent
import ru.gardetra.retail.sale_register.formShortName
import ru.gardetra.retail.sale_register.client.domain.LoyaltyInteractor
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsParams
import ru.gardetra.retail.sale_register.feature.NeedToRecalcOrUpdateSaleEvent
import ru.gardetra.retail.sale_register.filled_register.data.SaleEntireData
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSettingsCommandWrapper
import ru.gardetra.sbis.design.retail_models.Amount
import ru.gardetra.sbis.design.retail_models.BonusValues
import ru.gardetra.sbis.design.retail_models.PaymentMethod
import ru.gardetra.sbis.design.retail_models.SaleTaxationSystemData
import ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel
import ru.gardetra.sbis.design.retail_models.UiTaxSystemCode
import ru.gardetra.sbis.design.retail_views.money_input.MoneyInputView
import ru.gardetra.sbis.retail_decl.cashboxes.DiscountInfo
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException

import timber.log.Timber

/**
 * View-Model фрагмента способов оплаты продажи.
 */
internal class PaymentViewModel @Inject constructor(

    private val interactor: PaymentInteractor,
    private val loyaltyInteractor: LoyaltyInteractor,
    private val rxBus: RxBus,
    private val paymentRouter: PaymentRouter,
    private val resourceProvider: ResourceProvider,
    private val paymentSettingsDelegate: PaymentSettingsDelegate,
    openCloseErrorHandler: OpenCloseShiftErrorHandler,
    saleBasic: SaleBasic,
    private var latestDiscounts: TotalDiscountInfo?,
    @Named("PaymentFragment.SALE_RETURN_UUID_KEY") private val saleReturnUuid: UUID?,
    @Named("PaymentFragment.REASON_KEY") private val reason: Int,
    private val returnNomenclatures: List<ReturnNomenclature>,
    private var saleType: SaleType,
    private val isEnableChangeAmount: Boolean,
    qrCodePaymentSettingsDelegate: QRCodePaymentSettingsDelegate,
    retailSettingsCommandWrapper: RetailSettingsCommandWrapper,
    private val salePaymentDelegate: SalePaymentDelegate,
    private val refundDelegate: RefundDelegate,
    private val salePaymentStartHandler: SalePaymentStartHandler?,
    private val controllerEventsProvider: ControllerEventsProvider,
    private val taxSystemAbbreviationUtil: TaxSystemAbbreviationUtil,
    private val codeMarksValidator: CodeMarksValidator,
    private val shiftErrorHandler: ShiftErrorHandler
) : CashOperationViewModel(paymentRouter, openCloseErrorHandler),
    OnSaveCommentListener,
    OnHiddenButtonActionClick {

    /**
     * Prepayment toggle state; init sets it to false when the screen opens as PARTIAL_PREPAYMENT.
     */
    val isPrepayEnabled: ObservableBoolean = ObservableBoolean(true)
    /**
     * Evaluated once from the saleType given at construction. Later menu changes to saleType do
     * not update it.
     */
    val isPrepayVisible: Boolean = PREPAY_ENABLED_FLAG && listOf(
        ADVANCE,
        PARTIAL_PREPAYMENT,
        SALE,
        CREDIT
    ).contains(saleType)
    val saleUuid: UUID = saleBasic.uuid
    /**
     * Full sale price from the last recalculation. It is kept apart from checkAmount, which is the
     * price minus the part already paid, and is passed to the discount screen.
     */
    private var totalSalePrice = ZERO_MONEY_VALUE
    /**
     * Held outside compositeDisposable so that startPayAsync can use it as a "payment already
     * started" marker. onCleared disposes it separately.
     */
    private var paymentDisposable: Disposable? = null
    /**
     * Set only by onSaveComment and read only by refundCheck(amount), so the comment reaches
     * refunds with a check and no other operation.
     */
    private var comment: String? = null
    /**
     * Amount still due on the check. actualizeCheckAmountAndTotalPriceConsumer overwrites it after
     * every recalculation, and every "pay the whole check" path reads it.
     */
    val checkAmount = ObservableField<BigDecimal>(saleBasic.totalPrice)
    val client = ObservableField<Client>(saleBasic.client)
    /**
     * The stored value stays as set, but get() hides it. It returns null when availBonusDec is not
     * above zero or the current saleType is a refund. So the view, discountClickAction and
     * chooseClientClickAction never see bonuses in those cases.
     */
    val bonuses = object : ObservableField<BonusValues>(saleBasic.bonusValues) {
        override fun get(): BonusValues? {
            return super.get()?.takeIf { it.availBonusDec.isMoreZero() && !isRefund() }
        }
    }
    /**
     * Any change to totalDiscount also notifies totalDiscountText, because that text is derived on
     * each get rather than stored.
     */
    val totalDiscount: ObservableField<BigDecimal> =
        ObservableField<BigDecimal>(ZERO_MONEY_VALUE).apply {
            addCallback {
                // This lambda refers to totalDiscountText, which is declared below. That works
                // only because the callback first runs on a later set(), after construction has
                // reached that field.
                totalDiscountText.notifyChange()
            }
        }
    val totalDiscountText: ObservableString = object : ObservableString() {
        // Shows the formatted discount, or the plain discount button label when there is no
        // discount or it formats to "0". For example, 0.00 becomes "0" and shows the label, while
        // 12.50 shows "12.50".
        override fun get(): String {
            val totalDiscountValue = totalDiscount.get()?.let { createDiscountValue(it) }
            return if (totalDiscountValue == null || totalDiscountValue == "0") {
                resourceProvider.getString(R.string.cashboxes_discount_button_text)
            } else {
                totalDiscountValue
            }
        }
    }
    /**
     * The router's field is passed as a dependency, so changes to it notify this field's
     * callbacks. get() always reads the router's current value, so this field never holds its own
     * copy.
     */
    val paymentType = object : ObservableField<PaymentTypeMenuItem>(paymentRouter.paymentType) {
        override fun get(): PaymentTypeMenuItem? {
            return paymentRouter.paymentType.get()
        }
    }
    /**
     * Payment type the sale was last recalculated for. needToRecalcForPaymentType compares against
     * it to decide whether choosing cash or card needs a new recalculation.
     */
    private var lastRecalcPaymentType = saleBasic.recalcPaymentType

    val isQRCodeButtonVisible = ObservableBoolean()
    val taxationSystemBlockViewModel = ObservableField<TaxationSystemBlockViewModel>()

    /**
     * Consumer used by all Rx recalculation results. It also refreshes latestDiscounts, which the
     * plain SaleBasic overload cannot, and then delegates to that overload.
     */
    private val actualizeCheckAmountAndTotalPriceConsumer = Consumer<SaleEntireData> {
        latestDiscounts = it.toTotalDiscountInfo()
        actualizeCheckAmountAndTotalPriceConsumer(it.toSaleBasic())
    }

    /**
     * Copies one recalculated sale into all the screen state. For example, totalPrice 1000 with
     * particalPayAmount 300 gives checkAmount 700 and totalSalePrice 1000. init also calls this
     * method, so every field it writes must be initialised before the init block.
     */
    private fun actualizeCheckAmountAndTotalPriceConsumer(saleBasic: SaleBasic) {
        val newCheckAmount = saleBasic.totalPrice.minusNullable(saleBasic.particalPayAmount)
        checkAmount.set(newCheckAmount)
        totalSalePrice = saleBasic.totalPrice
        totalDiscount.set(saleBasic.totalDiscount ?: ZERO_MONEY_VALUE)
        bonuses.set(saleBasic.bonusValues)
        client.set(saleBasic.client)
        lastRecalcPaymentType = saleBasic.recalcPaymentType
        // Contacts from the sale replace the local ones only when present, so contacts saved
        // through onSaveSendContacts survive a recalculation that carries none.
        sendReceiptContacts = saleBasic.contacts ?: sendReceiptContacts
    }

    /**
     * True while the user has mixed cash and card input on for a sale. It turns off the
     * per-payment-type recalculation in needToRecalcForPaymentType and the recalc on dialog
     * cancel.
     */
    private var isMixedPaymentActive = false

    /**
     * Initial value only. The payment-type menu callback in init keeps it in step with saleType
     * afterwards, and card submits use it to choose the entered total over the whole check.
     */
    val isPrepay = ObservableBoolean(saleType in listOf(ADVANCE, PARTIAL_PREPAYMENT, CREDIT))

    val isVisibleSendInvoiceButton = ObservableBoolean()

    var isDiscountButtonVisible: ObservableBoolean =
        ObservableBoolean(saleType == SALE)

    /**
     * Recalculates the sale for one payment type, pushes the result into screen state, and returns
     * the new total discount with the discounts for that type. When paymentType has no mask, the
     * mask is null and the filter compares null with null, so every discount is kept.
     */
    private fun getDiscountsForPaymentType(paymentType: PaymentType?):
            Single<Pair<BigDecimal, List<DiscountInfo>>> {
        val paymentTypeMask = getPaymentTypeMask(paymentType)
        return getSingleToActualizePriceWithDiscountsByPaymentType(paymentType)
            .doOnSuccess(actualizeCheckAmountAndTotalPriceConsumer)
            .map {
                val totalDiscount = it.priceFormationInfo.totalDiscount
                val filteredDiscounts = it.priceFormationInfo.assignedDiscounts.filter { discount ->
                    paymentTypeMask?.let { mask -> discount.paymentType and mask } == paymentTypeMask
                }
                totalDiscount to filteredDiscounts
            }
    }

    // Битовая маска типа оплаты в DiscountInfo.paymentType
    private fun getPaymentTypeMask(paymentType: PaymentType?): Int? = when (paymentType) {
        PaymentType.CASH -> 2
        PaymentType.CARD -> 4
        else -> null
    }

    /**
     * For a refund without a check, the sums are read from the refunded check, so saleReturnUuid
     * must be non-null for that type or !! throws.
     */
    private fun getSaleSumsBySno() = interactor.getSaleSumsBySno(
        when (saleType) {
            SALE_RETURN_WITHOUT_CHECK -> saleReturnUuid!!
            else -> saleUuid
        }
    )

    private fun getSaleSumsBySnoAndSetTaxationSystemsBlockInfo() {
        // Errors are only logged. When the result is not exactly two entries, the taxation block
        // keeps its previous value.
        compositeDisposable += getSaleSumsBySno()
            .subscribe({
                // Показывать только если продажа разбита на две системы налогообложения
                if (it.size == 2) {
                    taxationSystemBlockViewModel.set(
                        TaxationSystemBlockViewModel(
                            it.map { saleSnoArray ->
                                SaleTaxationSystemData(
                                    shortName = taxSystemAbbreviationUtil.getTaxSystemAbbreviationByCode(
                                        saleSnoArray.taxSystemCode
                                    ),
                                    type = TaxSystemCodeConverter.convert(saleSnoArray.taxSystemCode),
                                    sum = saleSnoArray.saleTotalSum
                                )
                            }
                        )
                    )
                }
            }, Timber::e)
    }

    /**
     * Builds the sale recalculation. For CASH or CARD, the whole checkAmount goes to that side and
     * the other stays zero. For null or MIXED, getAmount() supplies both sides. For example, CARD
     * with checkAmount 700 sends cash 0 and cashless 700.
     */
    private fun getSingleToActualizePriceWithDiscountsByPaymentType(
        paymentType: PaymentType? = null,
        sendNeedToRecalcOrUpdateSaleEvent: Boolean = true
    ): Single<SaleEntireData> {
        var cashToCalc = ZERO_MONEY_VALUE
        var cardToCalc = ZERO_MONEY_VALUE
        when (paymentType) {
            PaymentType.CASH -> {
                cashToCalc = checkAmount.get() ?: ZERO_MONEY_VALUE
            }
            PaymentType.CARD -> {
                cardToCalc = checkAmount.get() ?: ZERO_MONEY_VALUE
            }
            else -> {
                cashToCalc = getAmount().cash
                cardToCalc = getAmount().card
            }
        }
        return interactor.recalculateSaleWithPaymentType(
            saleUuid,
            paymentType,
            cashValue = cashToCalc,
            cashlessValue = cardToCalc
        ).doOnSuccess {
            // Other listeners on rxBus learn about the new sale data before this view model's own
            // consumer runs in the subscriber.
            if (sendNeedToRecalcOrUpdateSaleEvent) {
                rxBus.post(NeedToRecalcOrUpdateSaleEvent(it))
            }
        }
    }

    fun handleRecalculateSaleEvent(event: NeedToRecalcOrUpdateSaleEvent) {
        // Wraps already-computed data in a Single so it goes through the same consumer and error
        // dialog as live recalculations.
        compositeDisposable += Single.just(event.saleEntireData)
            .subscribe(actualizeCheckAmountAndTotalPriceConsumer, errorConsumer())
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a payment start that is still waiting on
        // lockSaleAndPrepareAnotherOneBeforePayment, so payAsyncAndGoBack does not run after the
        // screen is gone.
        paymentDisposable?.dispose()
        codeMarksValidator.dispose()
    }

    /**
     * Main check button. It is dispatched on the current saleType, which the payment-type menu can
     * change after construction. Only SALE and SALE_RETURN_WITHOUT_CHECK go through mark-code
     * validation directly here; prepayment and credit reach it after the client check.
     */
    val checkClickAction: ((MoneyInputView, Boolean) -> Unit) =
        { moneyInputView, mixPaymentMode ->
            when (saleType) {
                SALE -> validateValuesAndCheckMarksThenProceed(moneyInputView, mixPaymentMode, false)
                SALE_RETURN_WITHOUT_CHECK -> validateValuesAndCheckMarksThenProceed(moneyInputView, mixPaymentMode, true)
                SALE_RETURN_MIXED -> refundCheck()
                ADVANCE -> advance(moneyInputView, mixPaymentMode)
                PARTIAL_PREPAYMENT, CREDIT -> prepayment(moneyInputView, mixPaymentMode)
            }
        }

    /**
     * Spending or accumulating bonuses returns a recalculated sale. Like
     * getSingleToActualizePriceWithDiscountsByPaymentType, it is broadcast first and then applied
     * to the screen.
     */
    val bonusesActivatedClickAction: ((BigDecimal) -> Unit) = { spendingBonuses ->
        compositeDisposable += loyaltyInteractor.spendBonuses(saleUuid, spendingBonuses)
            .doOnSuccess {
                rxBus.post(NeedToRecalcOrUpdateSaleEvent(it))
            }
            .subscribe(actualizeCheckAmountAndTotalPriceConsumer, errorConsumer())

    }

    val bonusesDeactivatedClickAction: (() -> Unit) = {
        compositeDisposable += loyaltyInteractor.accumulateBonuses(saleUuid)
            .doOnSuccess {
                rxBus.post(NeedToRecalcOrUpdateSaleEvent(it))
            }
            .subscribe(actualizeCheckAmountAndTotalPriceConsumer, errorConsumer())
    }

    /**
     * Card button. SALE, CREDIT, PARTIAL_PREPAYMENT and refunds without check ask the mark
     * validator first and continue in the Success handler. ADVANCE and SALE_RETURN_MIXED go
     * straight to payWithCard. Advance and credit-like types first require a client.
     */
    val cardPaymentAction: (() -> Unit) = {
        when (saleType) {
            SALE -> codeMarksValidator.requestValidationStatus(Operation.Sale(PaymentType.CARD))
            ADVANCE -> if (verifyClientForPrepayment()) {
                payWithCard("CARD_PAYMENT_SUBMIT", getAmount().total)
            }
            CREDIT, PARTIAL_PREPAYMENT -> if (verifyClientForPrepayment()) {
                codeMarksValidator.requestValidationStatus(Operation.Sale(PaymentType.CARD))
            }
            SALE_RETURN_WITHOUT_CHECK -> codeMarksValidator.requestValidationStatus(Operation.RefundWithoutCheck(PaymentType.CARD))
            SALE_RETURN_MIXED -> payWithCard("CARD_REFUND_SUBMIT", checkAmount.get()!!)
        }
    }

    /**
     * Chooses how to confirm a card operation based on whether an active payment terminal exists
     * (it). The chosen submitActionId is finally dispatched to onContentAction, either by a dialog
     * or directly.
     */
    private fun payWithCard(
        submitActionId: String,
        cardAmount: BigDecimal
    ) {
        compositeDisposable += interactor.hasActivePaymentTerminal()
            .subscribe({
                // A refund with no terminal always shows the refund confirm dialog. A refund with
                // a terminal falls through to the last branch, because needToRecalcForPaymentType
                // is false for any non-SALE type.
                if (saleType in listOf(SALE_RETURN_MIXED, SALE_RETURN_WITHOUT_CHECK) && !it) {
                    paymentRouter.showRefundPaymentSubmitDialog(
                        amount = cardAmount,
                        submitActionId = submitActionId
                    )
                } else {
                    val paymentType = PaymentType.CARD
                    // No terminal and no recalc needed: show the confirm dialog with a suggestion.
                    // Recalc needed: recalculate, and force the dialog only when there is no
                    // terminal. Terminal present and no recalc: submit immediately.
                    if (!needToRecalcForPaymentType(paymentType) && !it) {
                        paymentRouter.showPaymentSubmitDialog(
                            amount = cardAmount,
                            paymentType = paymentType,
                            discount = null,
                            submitActionId = submitActionId,
                            cancelActionId = "CARD_PAYMENT_CANCEL",
                            showSuggestion = true
                        )
                    } else if (needToRecalcForPaymentType(paymentType)) {
                        recalcAmountAndShowPaymentSubmitDialogIfNeeded(
                            paymentType = paymentType,
                            paymentSubmitActionId = submitActionId,
                            paymentCancelActionId = "CARD_PAYMENT_CANCEL",
                            shouldNewPaymentSubmitDialogBeShown = !it
                        )
                    } else {
                        onContentAction(submitActionId, null)
                    }
                }
            }, errorConsumer()
            )
    }

    /**
     * The validator is asked only when a check amount exists. The QR dialog itself opens from the
     * Success event, again only with a non-null amount.
     */
    val qrCodePayment: (() -> Unit) = {
        checkAmount.get()?.also {
            codeMarksValidator.requestValidationStatus(Operation.Sale(PaymentType.QR_CODE))
        }
    }

    /**
     * Ignored for anything but SALE. Turning mixed mode on recalculates with MIXED and the entered
     * amounts; turning it off recalculates with no payment type.
     */
    val mixButtonClickAction: ((Boolean) -> Unit) = {
        if (saleType == SALE) {
            isMixedPaymentActive = it
            compositeDisposable += getSingleToActualizePriceWithDiscountsByPaymentType(
                if (it) PaymentType.MIXED else null
            )
                .subscribe(actualizeCheckAmountAndTotalPriceConsumer, errorConsumer())
        }
    }

    val taxSystemClickAction: ((UiTaxSystemCode) -> Unit) = {
        paymentRouter.showNomenclatureListBySnoFragment(
            operationId = when (saleType) {
                SALE_RETURN_WITHOUT_CHECK -> saleReturnUuid!!
                else -> this.saleUuid // Формируем список с использованием общей продажи
            },
            taxSystemCode = TaxSystemCodeConverter.fromUi(it)
        )
    }

    val commentClickAction: (() -> Unit) = {
        paymentRouter.showCommentDialog(
            operationUuid = when (saleType) {
                SALE, ADVANCE, PARTIAL_PREPAYMENT, CREDIT -> saleUuid
                SALE_RETURN_MIXED -> null
                SALE_RETURN_WITHOUT_CHECK -> saleReturnUuid!!
            }
        )
    }

    /**
     * Показать меню скрытых кнопок тулбара (чек, скидка, отправить счет и тд).
     */
    val showHiddenActionsMenuClickAction: ((View, List<String>) -> Unit) = { anchor, hiddenActionsId ->
        paymentRouter.showHiddenToolbarButtonsMenu(anchor, createHiddenButtonActions(hiddenActionsId), this)
    }

    /**
     * The View argument is unused, which lets the toolbar path call this with null.
     */
    val sendReceiptClickAction: ((View?) -> Unit) = {
        paymentRouter.showSendReceiptDialog(sendReceiptContacts)
    }

    /**
     * Discount parameters exist only after a recalculation has filled latestDiscounts, or when
     * they were injected. Otherwise the discount screen gets null parameters. Bonuses go through
     * the filtered getter.
     */
    val discountClickAction: (() -> Unit) = {
        paymentRouter.showDiscountFragment(
            saleUuid = saleUuid,
            parameters = latestDiscounts?.let {
                SaleDiscountsParams(
                    it,
                    bonuses.get(), client.get(), totalSalePrice
                )
            }
        )
    }

    /**
     * Nothing is shown for SALE_RETURN_MIXED, or for a refund without a check whose saleReturnUuid
     * is null, because the null uuid skips the also block.
     */
    val chooseClientClickAction: (() -> Unit) = {
        when (saleType) {
            SALE,
            ADVANCE,
            PARTIAL_PREPAYMENT,
            CREDIT -> saleUuid
            SALE_RETURN_WITHOUT_CHECK -> saleReturnUuid
            SALE_RETURN_MIXED -> null
        }?.also {
            paymentRouter.showChooseClientFragment(client.get()?.uuid, it, bonuses.get(), sendReceiptContacts)
        }
    }

    val sendInvoiceClickAction: (() -> Unit) = {
        checkAmount.get()?.also {
            paymentRouter.showSendInvoiceDialogFragment(saleUuid, it)
        }
    }
    /**
     * Must stay above the init block: init can call actualizeCheckAmountAndTotalPriceConsumer,
     * which reads this field, and Kotlin runs property initialisers and init blocks in file order.
     */
    private var sendReceiptContacts: Contacts = saleBasic.contacts ?: Contacts()

    init {
        // Sets the router's menu item before the change callback is registered below, so this
        // initial value does not run the callback or change saleType.
        when (saleType) {
            ADVANCE -> paymentRouter.paymentType.set(PaymentTypeMenuItem.ADVANCE)
            PARTIAL_PREPAYMENT -> {
                isPrepayEnabled.set(false)
                paymentRouter.paymentType.set(PaymentTypeMenuItem.PREPAYMENT)
            }
            else -> paymentRouter.paymentType.set(PaymentTypeMenuItem.PAYMENT)
        }

        // From here on, picking a menu item rewrites saleType and isPrepay. Any item other than
        // PREPAYMENT, ADVANCE or CREDIT, including null, turns the screen into a plain SALE.
        paymentType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val observable: ObservableField<*> = sender as ObservableField<*>
                when (observable.get() as PaymentTypeMenuItem?) {
                    PaymentTypeMenuItem.PREPAYMENT -> {
                        saleType = PARTIAL_PREPAYMENT
                        isPrepay.set(true)
                        // The result is ignored. When there is no client, this only opens the
                        // client chooser so the user picks one before paying.
                        verifyClientForPrepayment()
                    }
                    PaymentTypeMenuItem.ADVANCE -> {
                        saleType = ADVANCE
                        isPrepay.set(true)
                        verifyClientForPrepayment()
                    }
                    PaymentTypeMenuItem.CREDIT -> {
                        saleType = CREDIT
                        isPrepay.set(true)
                        verifyClientForPrepayment()
                    }
                    else -> {
                        saleType = SALE
                        isPrepay.set(false)
                    }
                }
            }
        })
        subscribeOnSuccessQrCodePaymentEvent()
        subscribeOnCheckMarkValidationEvents()
        // Only a plain sale starts from the injected SaleBasic and loads QR and invoice button
        // visibility. Other types keep the constructor values until a recalculation arrives.
        if (saleType == SALE) {
            actualizeCheckAmountAndTotalPriceConsumer(saleBasic)
            compositeDisposable += qrCodePaymentSettingsDelegate.isEnabledQRCodeFastPayments()
                .subscribe(isQRCodeButtonVisible::set, Timber::e)
            compositeDisposable += retailSettingsCommandWrapper.getSettings()
                .subscribe({ isVisibleSendInvoiceButton.set(it.sabyDocLinkEnabled) }, Timber::e)
        }
        getSaleSumsBySnoAndSetTaxationSystemsBlockInfo()
        // Called last, so the mark validation event subscription is already active when the
        // validator reports.
        codeMarksValidator.processValidationIfNeeded()
    }


    fun isEnableChangeAmount() = isEnableChangeAmount

    override fun onContentAction(actionId: String, data: Bundle?) {
        super.onContentAction(actionId, data)

        // Amount still due at the moment the action arrives. The card and refund submits that
        // charge the whole check use it.
        val checkTotal = checkAmount.get() ?: ZERO_MONEY_VALUE

        // Cancelling a submit dialog undoes the payment-type-specific recalculation by
        // recalculating with no payment type and the entered amounts. In mixed mode the prices
        // were never recalculated per type, so this is skipped.
        fun recalculateAmountBySelectedPaymentTypeIfNeeded() {
            // Пересчитать скидки и акции без учёта типа оплаты, если не выбрана смешанная оплата
            if (!isMixedPaymentActive) {
                compositeDisposable += getSingleToActualizePriceWithDiscountsByPaymentType()
                    .subscribe(actualizeCheckAmountAndTotalPriceConsumer, errorConsumer())
            }
        }

        when (actionId) {
            "PaymentRouter.PROCEED_CASH_PAYMENT_BUTTON_ACTION" -> {
                pay()
            }

            "CASH_PAYMENT_CANCEL" -> {
                recalculateAmountBySelectedPaymentTypeIfNeeded()
            }

            "CASH_PAYMENT_SUBMIT" -> {
                // Cash submit never uses mixed mode. With no entered amount, prepareAmount pays
                // the whole check in cash.
                startPayAsync(prepareAmount(false))
            }

            "PaymentRouter.PROCEED_CARD_PAYMENT_BUTTON_ACTION" -> {
                // Proceed-card events always charge the whole checkAmount, which must be non-null
                // here.
                val amount = checkAmount.get()!!
                payWithCard("CARD_PAYMENT_SUBMIT", amount)
            }

            "CARD_PAYMENT_SUBMIT" -> {
                // Card submit charges the typed total for prepayment, otherwise the whole
                // remaining check.
                startPayAsync(Amount(card = if (isPrepay.get()) getAmount().total else checkTotal))
            }

            "CARD_PAYMENT_CANCEL" -> {
                recalculateAmountBySelectedPaymentTypeIfNeeded()
            }

            "MIX_PAYMENT_SUBMIT" -> {
                startPayAsync(getAmount())
            }

            "PaymentRouter.PROCEED_MIXED_PAYMENT_BUTTON_ACTION" -> {
                pay()
            }

            "PaymentRouter.PROCEED_QR_CODE_PAYMENT_BUTTON_ACTION" -> {
                // Shown only when a check amount exists; otherwise the action does nothing.
                checkAmount.get()?.also {
                    paymentRouter.showQRCodePaymentDialog(saleUuid, it)
                }
            }

            "MIXED_REFUND_SUBMIT" -> {
                refundCheck(getAmount())
            }

            "CARD_REFUND_SUBMIT" -> {
                // Card refunds send the whole check amount as card, with no cash part.
                refundCheck(Amount(card = checkTotal))
            }

            "MIXED_REFUND_WITHOUT_CHECK_SUBMIT" -> {
                refundWithoutCheck(getAmount())
            }

            "CARD_REFUND_WITHOUT_CHECK_SUBMIT" -> {
                refundWithoutCheck(Amount(card = checkTotal))
            }

            "paymentCancelOkAction" -> {
                // Reached from the error dialog that errorConsumer builds for a cancelled payment.
                // It tells listeners about the cancel and leaves the screen.
                rxBus.post(PaymentCancelErrorEvent())
                paymentRouter.goBack()
            }
        }
    }

    override fun onSaveComment(comment: String) {
        this.comment = comment
    }

    fun onSaveSendContacts(contacts: Contacts) {
        sendReceiptContacts = contacts
    }

    /**
     * Ids other than the five constants are ignored. The receipt action passes no anchor view.
     */
    override fun onToolbarHiddenButtonClick(
        toolbarActionId: String
    ) = when (toolbarActionId) {
        TOOLBAR_DISCOUNT_ACTION -> discountClickAction()
        TOOLBAR_CHOOSE_CLIENT_ACTION -> chooseClientClickAction()
        TOOLBAR_COMMENT_ACTION -> commentClickAction()
        TOOLBAR_SEND_INVOICE_ACTION -> sendInvoiceClickAction()
        TOOLBAR_RECEIPT_ACTION -> sendReceiptClickAction(null)
        else -> {
        }
    }

    fun onPaymentTypeButtonClick(view: View) {
        // An advance cannot switch its payment type, so the menu is not offered.
        if (saleType != ADVANCE) {
            paymentRouter.showPaymentTypeMenu(view)
        }
    }

    /**
     * Keeps the order of the given ids and drops ids it does not know, so the menu shows only the
     * actions listed here.
     */
    private fun createHiddenButtonActions(
        hiddenActionsId: List<String>
    ): List<HiddenButtonAction> {
        return arrayListOf<HiddenButtonAction>().also {
            hiddenActionsId.forEach { actionId ->
                val action = when (actionId) {
                    TOOLBAR_CHOOSE_CLIENT_ACTION -> HiddenButtonAction(
                        getClientToolbarBtnText(client.get()),
                        getClientToolbarBtnIcon(),
                        actionId
                    )
                    TOOLBAR_SEND_INVOICE_ACTION -> HiddenButtonAction(
                        resourceProvider.getString(R.string.cashboxes_send_invoice_button_text),
                        resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_mobile_icon_upload),
                        actionId
                    )
                    TOOLBAR_DISCOUNT_ACTION -> HiddenButtonAction(
                        resourceProvider.getString(R.string.cashboxes_discount_button_text),
                        resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_mobile_icon_discount),
                        actionId
                    )
                    TOOLBAR_RECEIPT_ACTION -> HiddenButtonAction(
                        resourceProvider.getString(R.string.cashboxes_slip_button),
                        "",
                        actionId
                    )
                    TOOLBAR_COMMENT_ACTION -> HiddenButtonAction(
                        resourceProvider.getString(R.string.cashboxes_comment_button_text),
                        resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_mobile_icon_comment),
                        actionId
                    )
                    else -> null
                }
                if (action != null) {
                    it.add(action)
                }
            }
        }
    }

    private fun getClientToolbarBtnText(client: Client?): String {
        // Uses the short form of the client's name when a client with a name exists; otherwise the
        // generic client button text.
        return client?.name?.let { formShortName(it) } ?: resourceProvider.getString(
            ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_client_button_text
        )
    }

    private fun getClientToolbarBtnIcon(): String =
        resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_mobile_icon_client)

    /**
     * Advances skip mark-code validation. They need a client and, in mixed mode, both amounts
     * before paying.
     */
    private fun advance(moneyInputView: MoneyInputView, mixPaymentMode: Boolean) {
        if (!verifyClientForPrepayment()) {
            return
        }
        if (!verifyInputValuesInMixedPayment(moneyInputView, mixPaymentMode)) {
            return
        }

        pay()
    }

    /**
     * Credit and partial prepayment need a client first, then go through the same input check and
     * mark validation as a sale.
     */
    private fun prepayment(moneyInputView: MoneyInputView, mixPaymentMode: Boolean) {
        if (!verifyClientForPrepayment()) {
            return
        }
        validateValuesAndCheckMarksThenProceed(moneyInputView, mixPaymentMode, false)
    }

    // Если сумма не введена, вся сумма чека оплачивается наличными
    private fun prepareAmount(mixPaymentMode: Boolean): Amount {
        // For example, with mix mode off, getAmount() all zero and checkAmount 700, the result is
        // Amount(cash = 700). Any non-zero amount from getAmount() is used as is.
        return if (mixPaymentMode || !getAmount().isZero()) {
            getAmount()
        } else {
            Amount(cash = checkAmount.get() ?: ZERO_MONEY_VALUE)
        }
    }

    private fun payAsyncAndGoBack(amount: Amount) {

        // Maps the current screen type to the payment model's type. SALE and any other type fall
        // back to DEFAULT.
        val paymentType = when (saleType) {
            ADVANCE -> ru.gardetra.retail.cashboxescommon.model.PaymentType.ADVANCE_PAYMENT
            PARTIAL_PREPAYMENT -> ru.gardetra.retail.cashboxescommon.model.PaymentType.PARTIAL_PREPAYMENT
            CREDIT -> ru.gardetra.retail.cashboxescommon.model.PaymentType.PARTIAL_PAYMENT
            else -> ru.gardetra.retail.cashboxescommon.model.PaymentType.DEFAULT
        }

        // checkAmount must be non-null here. The screen leaves right after this call returns; no
        // result of the payment is read in this class.
        salePaymentDelegate.pay(
            saleUuid,
            amount,
            checkAmount.get()!!,
            sendReceiptContacts,
            paymentType
        )

        paymentRouter.goBack()
    }

    private fun verifyClientForPrepayment(): Boolean {
        // The client chooser opens as a side effect, so every caller that gets false should stop
        // its own flow and let the user pick a client.
        client.get() ?: run {
            chooseClientClickAction()
            return false
        }
        return true
    }

    private fun createDiscountValue(discount: BigDecimal): String {
        // Whole values drop their fraction digits; for example, 15.00 becomes "15". setScale(0)
        // without a rounding mode is safe here only because the remainder is zero. A value like
        // 15.50 keeps its scale.
        val value = if (discount.remainder(BigDecimal.ONE).isZero()) {
            discount.setScale(0)
        } else {
            discount
        }
        return value.toString()
    }

    private fun pay() {
        // Any card part sends the whole flow through the card confirmation with
        // MIX_PAYMENT_SUBMIT, which later pays with getAmount(). Otherwise it pays cash, with the
        // whole check in cash when nothing was entered.
        if (getAmount().card.isMoreZero()) {
            payWithCard("MIX_PAYMENT_SUBMIT", getAmount().card)
        } else {
            pay(prepareAmount(isMixedPaymentActive))
        }
    }

    private fun pay(amount: Amount) {
        // Blocked only when both hold: the amount is a cash payment while getAmount().cash is
        // zero, and the settings require a cash sum. In that case the zero-cash error dialog is
        // shown.
        if (!isUserTryToPayByCashWithZeroCashAmount(amount) || !isCashSumRequired()) {
            val paymentType = PaymentType.CASH
            // A sale that was last recalculated for another payment type must be recalculated for
            // cash first. The confirm dialog then dispatches CASH_PAYMENT_SUBMIT, which rebuilds
            // the amount with prepareAmount(false).
            if (needToRecalcForPaymentType(paymentType)) {
                recalcAmountAndShowPaymentSubmitDialogIfNeeded(
                    paymentType = paymentType,
                    paymentSubmitActionId = "CASH_PAYMENT_SUBMIT",
                    paymentCancelActionId = "CASH_PAYMENT_CANCEL"
                )
            } else {
                startPayAsync(amount)
            }
        } else {
            paymentRouter.showErrorDialog(
                title = resourceProvider.getString(R.string.cashboxes_payment_dialog_mixed_payment_error_title),
                errorMsg = resourceProvider.getString(R.string.cashboxes_payment_dialog_payment_with_zero_cash_error)
            )
        }
    }

    private fun isRefund(): Boolean =
        saleType == SALE_RETURN_MIXED || saleType == SALE_RETURN_WITHOUT_CHECK

    private fun isUserTryToPayByCashWithZeroCashAmount(localAmount: Amount): Boolean =
        localAmount.paymentMethod == PaymentMethod.CASH && getAmount().cash.isZero()

    private fun isCashSumRequired(): Boolean =
        paymentSettingsDelegate.getPaymentSettings()?.saleSettings?.requireCashSum == true

    private fun needToRecalcForPaymentType(selectedPaymentType: PaymentType?): Boolean {
        // For example, for a SALE last recalculated for CASH with mixed mode off, choosing CARD
        // returns true and choosing CASH returns false. Every other sale type never recalculates
        // here.
        return saleType == SALE && !isMixedPaymentActive && selectedPaymentType != lastRecalcPaymentType
    }

    private fun recalcAmountAndShowPaymentSubmitDialogIfNeeded(
        paymentType: PaymentType?,
        paymentSubmitActionId: String,
        paymentCancelActionId: String,
        shouldNewPaymentSubmitDialogBeShown: Boolean = false
    ) {
        // Read before the recalculation, because getDiscountsForPaymentType writes the new
        // discount into totalDiscount in its doOnSuccess.
        val previouslyAppliedTotalDiscounts = totalDiscount.get()
        compositeDisposable += getDiscountsForPaymentType(paymentType).subscribe({
            val (newTotalDiscount, discounts) = it
            // Read after doOnSuccess, so it is the amount recalculated for the chosen payment
            // type.
            val amount = checkAmount.get() ?: ZERO_MONEY_VALUE
            // When the payment type changed nothing and no dialog is forced, submit straight away.
            // Otherwise show the dialog with the new amount and the first matching discount.
            if (previouslyAppliedTotalDiscounts == newTotalDiscount
                && shouldNewPaymentSubmitDialogBeShown.not()
            ) {
                onContentAction(paymentSubmitActionId, null)
            } else {
                paymentRouter.showPaymentSubmitDialog(
                    amount = amount,
                    paymentType = paymentType,
                    discount = discounts.firstOrNull(),
                    submitActionId = paymentSubmitActionId,
                    cancelActionId = paymentCancelActionId,
                    showSuggestion = shouldNewPaymentSubmitDialogBeShown
                )
            }
        }, errorConsumer())
    }

    private fun startPayAsync(amount: Amount) {
        // After the first call the field stays set, because nothing in this class clears it. Later
        // calls return here, so at most one payment is started per view model.
        paymentDisposable?.let { return }
        // With no start handler, an already completed Completable is used and payment begins at
        // once. A failed lock shows its message and does not pay.
        paymentDisposable = (salePaymentStartHandler?.lockSaleAndPrepareAnotherOneBeforePayment()
            ?: Completable.complete())
            .subscribe({
                payAsyncAndGoBack(amount)
            }, {
                paymentRouter.showErrorDialog(errorMsg = it.localizedMessage.orEmpty())
                Timber.e(it)
            })
    }

    private fun refundCheck(amount: Amount) {
        // Uses the comment saved through onSaveComment. refundWithoutCheck does not pass one.
        refundDelegate.refundCheck(
            saleUuid,
            returnNomenclatures,
            reason,
            amount,
            sendReceiptContacts,
            comment
        )
        // Broadcast and navigation follow right after the delegate call returns, as in
        // payAsyncAndGoBack.
        rxBus.post(PaymentReturnEvent())
        paymentRouter.goBack()
    }

    private fun refundWithoutCheck(amount: Amount) {
        refundDelegate.refundWithoutCheck(
            checkUuid = saleReturnUuid!!,
            reason = reason,
            payment = amount,
            contacts = sendReceiptContacts
        )
        rxBus.post(PaymentReturnEvent())
        paymentRouter.goBack()
    }

    /**
     * Same split as pay(): any card part goes through card confirmation; nothing entered refunds
     * the whole check in cash; otherwise getAmount() is refunded as is.
     */
    private fun refundCheck() {
        if (getAmount().card.isMoreZero()) {
            payWithCard("MIXED_REFUND_SUBMIT", getAmount().card)
        } else if (getAmount().isZero()) {
            refundCheck(
                Amount(cash = checkAmount.get() ?: ZERO_MONEY_VALUE)
            )
        } else {
            refundCheck(
                getAmount()
            )
        }
    }

    /**
     * Reached from a successful validation of a non-card refund without a check. The card part and
     * all-zero cases mirror refundCheck().
     */
    private fun refundWithoutCheck() {
        if (getAmount().card.isMoreZero()) {
            payWithCard("MIXED_REFUND_WITHOUT_CHECK_SUBMIT", getAmount().card)
        } else if (getAmount().isZero()) {
            refundWithoutCheck(
                Amount(cash = checkAmount.get() ?: ZERO_MONEY_VALUE)
            )
        } else {
            refundWithoutCheck(
                getAmount()
            )
        }
    }

    private fun subscribeOnSuccessQrCodePaymentEvent() {
        compositeDisposable += controllerEventsProvider.salemobileSaleCarriedEventObservable.subscribe({ event ->
            if (event.saleCarriedEvent.operationId != saleUuid.toString()) return@subscribe
            when (event.saleCarriedEvent.operationPaymentType) {
                // QR and internet payments complete outside this screen, so their completion event
                // closes it.
                OperationKkmPaymentType.QR_CODE, OperationKkmPaymentType.INTERNET -> {
                    paymentRouter.goBack()
                }
                else -> {
                }
            }
        }, Timber::e)
    }

    private fun subscribeOnCheckMarkValidationEvents() {
        // Routes the validator's results. Success continues the operation that was requested; the
        // other two events only show dialogs.
        compositeDisposable += rxBus.subscribe(
            MarkCodeValidationEvent.ValidationInProgress::class.java,
            MarkCodeValidationEvent.InvalidMarkCodesFound::class.java,
            MarkCodeValidationEvent.Succeess::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is MarkCodeValidationEvent.Succeess -> {
                        when (it.operation) {
                            is Operation.RefundWithoutCheck -> {
                                when ((it.operation as Operation.RefundWithoutCheck).paymentType) {
                                    // A card refund without a check confirms the whole
                                    // checkAmount. Cash and mixed refunds go through
                                    // refundWithoutCheck(), which splits the amount itself.
                                    PaymentType.CARD -> payWithCard(
                                        "CARD_REFUND_WITHOUT_CHECK_SUBMIT",
                                        checkAmount.get()!!
                                    )
                                    else -> refundWithoutCheck()
                                }
                            }
                            is Operation.Sale -> {
                                when ((it.operation as Operation.Sale).paymentType) {
                                    PaymentType.CASH, PaymentType.MIXED -> pay()
                                    PaymentType.CARD -> {
                                        // Prepayment charges getAmount().total; any other sale
                                        // charges the whole remaining check. This matches the
                                        // CARD_PAYMENT_SUBMIT branch in onContentAction.
                                        val amount = if (isPrepay.get()) getAmount().total
                                        else checkAmount.get()!!
                                        payWithCard("CARD_PAYMENT_SUBMIT", amount)
                                    }
                                    PaymentType.QR_CODE -> {
                                        checkAmount.get()?.also { amount ->
                                            paymentRouter.showQRCodePaymentDialog(saleUuid, amount)
                                        }
                                    }
                                    else -> {
                                        Timber.e(
                                            "Unsupported operation: payment with %s",
                                            (it.operation as Operation.Sale).paymentType
                                        )
                                    }
                                }
                            }
                            else -> {
                                Timber.e(
                                    "Unsupported operation: operation is %s",
                                    it.operation::class.simpleName
                                )
                            }
                        }
                    }
                    is MarkCodeValidationEvent.ValidationInProgress -> {
                        paymentRouter.showCheckMarkValidationProcessDialog(it.operation)
                    }
                    is MarkCodeValidationEvent.InvalidMarkCodesFound -> {
                        paymentRouter.showInvalidCheckMarksFoundDialog(it)
                    }
                }
            }
    }

    /**
     * Mixed-mode input is checked before validation starts. The validator is asked with MIXED or
     * CASH, so the Success handler later picks the right pay or refund path.
     */
    private fun validateValuesAndCheckMarksThenProceed(
        moneyInputView: MoneyInputView,
        mixPaymentMode: Boolean,
        isRefund: Boolean
    ) {
        if (!verifyInputValuesInMixedPayment(
                moneyInputView,
                mixPaymentMode
            )
        ) {
            return
        }
        codeMarksValidator.requestValidationStatus(
            if (!isRefund) {
                Operation.Sale(if (mixPaymentMode) PaymentType.MIXED else PaymentType.CASH)
            } else {
                Operation.RefundWithoutCheck(if (mixPaymentMode) PaymentType.MIXED else PaymentType.CASH)
            }
        )
    }

    private fun verifyInputValuesInMixedPayment(
        moneyInputView: MoneyInputView,
        mixPaymentMode: Boolean
    ): Boolean {
        if (mixPaymentMode) {
            // For example, cash 0 and card 0 show the dialog, while cash 0 and card 200 show the
            // cash field tooltip. Outside mix mode, any input passes.
            if (getAmount().cash.isZero() && getAmount().card.isZero()) {
                paymentRouter.showMixPaymentErrorDialog()
                return false
            }
            if (getAmount().cash.isZero()) {
                moneyInputView.showCashInputFieldErrorTooltip()
                return false
            }
            if (getAmount().card.isZero()) {
                moneyInputView.showCardInputFieldErrorTooltip()
                return false
            }
        }
        return true
    }

    /**
     * A dialog from shiftErrorHandler takes priority. Otherwise a plain error is shown, and a
     * cancelled payment attaches paymentCancelOkAction so that confirming the dialog also goes
     * back.
     */
    private fun errorConsumer() = Consumer<Throwable> { error ->
        shiftErrorHandler.buildErrorDialog(error)?.also { errorDialog ->
            paymentRouter.showAlertDialog(errorDialog)
        } ?: paymentRouter.showErrorDialog(
            errorMsg = error.localizedMessage.orEmpty(),
            actionId = "paymentCancelOkAction".takeIf { isCancelledPaymentException(error) }
        )
    }

    private fun isCancelledPaymentException(throwable: Throwable): Boolean {
        // Only a SaleMobileException with errorCode -1 counts; every other throwable returns
        // false.
        return (throwable as? SaleMobileException)?.errorCode == -1
    }

    /**
     * The same ids are used to build the hidden menu entries and to match their clicks.
     */
    companion object {
        const val TOOLBAR_DISCOUNT_ACTION = "TOOLBAR_DISCOUNT_ACTION"
        const val TOOLBAR_CHOOSE_CLIENT_ACTION = "TOOLBAR_CHOOSE_CLIENT_ACTION"
        const val TOOLBAR_COMMENT_ACTION = "TOOLBAR_COMMENT_ACTION"
        const val TOOLBAR_SEND_INVOICE_ACTION = "TOOLBAR_SEND_INVOICE_ACTION"
        const val TOOLBAR_RECEIPT_ACTION = "TOOLBAR_RECEIPT_ACTION"
    }
}
