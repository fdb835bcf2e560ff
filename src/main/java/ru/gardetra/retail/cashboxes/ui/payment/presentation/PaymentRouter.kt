/*
 * Routes the payment screen to its dialogs and to other screens: some calls go through the host
 * router, and others show dialog fragments on the payment fragment's child fragment manager. The
 * router also owns a payment-type popup menu, and a choice in that menu is written into the
 * observable paymentType field. It registers itself as an observer of the menu delegate's
 * lifecycle. On stop it hides and drops the menu and records whether the menu was open, and on
 * resume it reopens the menu at the last recorded anchor view id. In the invalid-mark-code dialog,
 * the continue button carries an action id string chosen from the operation kind and its payment
 * type.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.cash_operation.presentation.CashOperationRouter
import ru.gardetra.retail.cashboxes.ui.comment.presentation.view.CommentDialogFragment
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxes.ui.payment.domain.MarkCodeValidationEvent
import ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog.PendingCheckMarkValidationDialogFragment
import ru.gardetra.retail.cashboxes.ui.qr_code_payments.presentation.QRCodePaymentDialogFragment
import ru.gardetra.retail.cashboxes.ui.send_invoice.ui.SendInvoiceDialogFragment
import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptDialogFragment
import ru.gardetra.retail.cashboxescommon.R as CashboxesCommonR
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.common.R as RetailCommonR
import ru.gardetra.retail.common.toolbar.HiddenButtonAction
import ru.gardetra.retail.common.toolbar.HiddenToolbarButtonsMenu
import ru.gardetra.retail.common.toolbar.OnHiddenButtonActionClick
import ru.gardetra.retail.common.view.LeftPopupMenu
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayer
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayerImpl
import ru.gardetra.retail.sale_register.R as SaleRegisterR
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsParams
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.design.retail_models.BonusValues
import ru.gardetra.sbis.retail_decl.cashboxes.DiscountInfo

/**
 * Implementation of [CashOperationRouter] for Payment screen
 *
 * @property fragment                instance of [PaymentFragment] for which all internal fragment transactions are
 * performed
 * @property paymentType             Observable field with [PaymentTypeMenuItem]
 */
class PaymentRouter @Inject constructor(
    private val fragment: PaymentFragment,
    private val hostRouter: HostRouter,
    paymentTypeMenuDelegate: PaymentTypeMenuDelegate,
    private val resourceProvider: ResourceProvider
) : CashOperationRouter(fragment, hostRouter), SimpleDialogDisplayer by SimpleDialogDisplayerImpl(fragment),
    LifecycleObserver {

    /**
     * Kept after construction because onResume uses it to look up the anchor view and createMenu
     * uses it for the menu's context.
     */
    private val paymentTypeMenuDelegate = paymentTypeMenuDelegate

    /**
     * Built lazily by showPaymentTypeMenu and set back to null in onStop, so a fresh menu is
     * created after each stop.
     */
    private var paymentTypeMenu: LeftPopupMenu? = null

    /**
     * Starts at PAYMENT, and the item click set up in createMenu replaces it with the chosen item.
     */
    val paymentType = ObservableField(PaymentTypeMenuItem.PAYMENT)
    /**
     * Holds only the menu most recently opened by showHiddenToolbarButtonsMenu, which is the one
     * onDestroy hides.
     */
    private var hiddenToolbarButtonsMenu: HiddenToolbarButtonsMenu? = null
    /**
     * Starts true; onStop sets it to whether the payment-type menu was visible at that moment, and
     * onResume reopens the menu only while it is true.
     */
    private var shouldBeRestored: Boolean = true
    /**
     * -1 means no anchor has been recorded yet, so onResume does nothing until showPopupMenu has
     * run once and stored the anchor view's id here.
     */
    private var anchorViewId: Int = -1

    init {
        // Subscribes the annotated onResume, onStop and onDestroy callbacks to the delegate's
        // lifecycle.
        paymentTypeMenuDelegate.lifecycle.addObserver(this)
    }

    /**
     * Shows chooses clients screen
     * @property bonuses        currently selected bonuses
     * @property clientUUID     UUID of selected client
     * @property contacts       contact number for Sale check
     */
    fun showChooseClientFragment(
        clientUUID: UUID?,
        saleUuid: UUID,
        bonuses: BonusValues?,
        contacts: Contacts?
    ) {
        // contacts is forwarded only when it holds a contact; a Contacts whose getContact()
        // returns null is passed on as null.
        hostRouter.showClientScreen(
            clientUUID = clientUUID,
            operationUuid = saleUuid,
            bonusValues = bonuses,
            contacts = contacts.takeIf { it?.getContact() != null }
        )
    }

    /**
     * Shows sale comment screen
     * @property operationUuid current operation UUID
     */
    fun showCommentDialog(operationUuid: UUID?) {
        CommentDialogFragment
            .newInstance(operationUuid)
            .show(fragment.childFragmentManager, null)
    }

    /**
     * Shows discount screen
     * @property saleUuid current operation UUID
     */
    fun showDiscountFragment(
        saleUuid: UUID,
        parameters: SaleDiscountsParams?
    ) {
        hostRouter.showDiscountDialog(saleUuid, parameters)
    }

    /**
     * @see HiddenToolbarButtonsMenu.show
     */
    fun showHiddenToolbarButtonsMenu(
        anchorView: View,
        hiddenActions: List<HiddenButtonAction>,
        onActionClick: OnHiddenButtonActionClick
    ) {
        // Replaces the stored reference with the new menu, so onDestroy only reaches the latest
        // one.
        hiddenToolbarButtonsMenu = HiddenToolbarButtonsMenu(fragment, hiddenActions)
            .also { it.show(anchorView, onActionClick) }
    }

    /**
     * Shows dialog with list of nomenclatures with invalid mark codes to confirm payment process
     */
    fun showInvalidCheckMarksFoundDialog(invalidCodesEvent: MarkCodeValidationEvent.InvalidMarkCodesFound) {
        // Cancel closes the dialog, while continue keeps it open (dismissOnClick is false) and
        // carries the id from getActionForOperation. That call runs before newInstance, so an
        // unsupported operation or payment type throws before any dialog is built.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.ERROR,
                title = resourceProvider.getString(SaleRegisterR.string.sale_register_incorrect_code_marks_details),
                message = "${invalidCodesEvent.nomenclaturesAsFormattedString}\n" +
                    resourceProvider.getString(SaleRegisterR.string.sale_register_incorrect_code_marks_description),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.getString(CashboxesCommonR.string.cashboxescommon_cancel),
                        dismissOnClick = true,
                        actionId = "paymentCancelOkAction"
                    ),
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.getString(CashboxesCommonR.string.cashboxescommon_continue),
                        dismissOnClick = false,
                        actionId = getActionForOperation(invalidCodesEvent.operation)
                    )
                )
            )
        ).show(
            (fragment.childFragmentManager),
            "${AlertDialogFragment::class.simpleName}.INVALID_CHECK_MARKS_FOUND"
        )
    }

    /**
     * A Sale paid by CASH, CARD, QR_CODE or MIXED gets its own PROCEED id, and a
     * RefundWithoutCheck supports only CARD and MIXED. Any other pairing throws
     * IllegalStateException through error(); for example, a RefundWithoutCheck with CASH throws.
     */
    private fun getActionForOperation(operation: Operation) = when (operation) {
        is Operation.Sale ->
            when (operation.paymentType) {
                PaymentType.CASH -> "PaymentRouter.PROCEED_CASH_PAYMENT_BUTTON_ACTION"
                PaymentType.CARD -> "PaymentRouter.PROCEED_CARD_PAYMENT_BUTTON_ACTION"
                PaymentType.QR_CODE -> "PaymentRouter.PROCEED_QR_CODE_PAYMENT_BUTTON_ACTION"
                PaymentType.MIXED -> "PaymentRouter.PROCEED_MIXED_PAYMENT_BUTTON_ACTION"
                else -> error("Unsupported payment type: ${operation.paymentType}")
            }
        is Operation.RefundWithoutCheck ->
            when (operation.paymentType) {
                PaymentType.CARD -> "CARD_REFUND_WITHOUT_CHECK_SUBMIT"
                PaymentType.MIXED -> "MIXED_REFUND_WITHOUT_CHECK_SUBMIT"
                else -> error("Unsupported payment type: ${operation.paymentType}")
            }
        else -> error("Unsupported operation : $operation")
    }

    /**
     * Uses fixed title and message resources and passes no action id.
     */
    fun showMixPaymentErrorDialog() {
        fragment.showError(
            title = resourceProvider.getString(R.string.cashboxes_payment_dialog_mixed_payment_error_title),
            message = resourceProvider.getString(R.string.cashboxes_payment_dialog_mixed_payment_error_message)
        )
    }

    /**
     * title and actionId default to null, and all three values are forwarded unchanged to the
     * fragment.
     */
    fun showErrorDialog(title: String? = null, errorMsg: String, actionId: String? = null) {
        fragment.showError(title, errorMsg, actionId)
    }

    fun hideErrorDialog() {
        fragment.hideErrorDialog()
    }

    /**
     * Passes the operation id and tax system code straight to the host router.
     */
    fun showNomenclatureListBySnoFragment(operationId: UUID, taxSystemCode: Int) {
        hostRouter.showNomenclatureListBySno(operationId, taxSystemCode)
    }

    /**
     * Shows [LeftPopupMenu] with payment type if it is not shown yet
     * @property anchorView preferred view from which the menu will appear
     */
    fun showPaymentTypeMenu(anchorView: View) {
        // The menu is built once and reused until onStop clears it.
        if (paymentTypeMenu == null) {
            paymentTypeMenu = createMenu()
        }
        // Repeated calls while the menu is already visible do nothing, so it is never shown twice.
        if (!paymentTypeMenu!!.isShowing) {
            showPopupMenu(anchorView)
        }
    }

    /**
     * Callback method to be invoked when the host lifecycle is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Hides the toolbar menu and resets its listener, then drops the reference; if no menu was
        // ever opened, this step is skipped.
        hiddenToolbarButtonsMenu?.apply {
            hideAndResetListener()
        }
        hiddenToolbarButtonsMenu = null
    }

    /**
     * Callback method to be invoked when the host lifecycle is resumed.
     * Restore an appearance of [LeftPopupMenu] with payment type if it is needed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Example: the menu is open and the screen is stopped, so shouldBeRestored becomes true
        // and anchorViewId is already set; on resume a new menu is built and shown at
        // findViewById(anchorViewId). On the first resume anchorViewId is still -1, so nothing
        // opens.
        if (shouldBeRestored && anchorViewId != -1)
            showPaymentTypeMenu(paymentTypeMenuDelegate.findViewById(anchorViewId))
    }

    /**
     * Callback method to be invoked when the host lifecycle is stopped.
     * Dismiss an appearance of [LeftPopupMenu] with payment type and store flag that tells [shouldBeRestored] or not
     * [LeftPopupMenu] should be restored in [onResume].
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // If the menu was never created or was already cleared, nothing happens and
        // shouldBeRestored keeps its previous value.
        val paymentTypeMenu = paymentTypeMenu ?: return
        // Visibility is read before hiding; otherwise onResume would always see a closed menu.
        shouldBeRestored = paymentTypeMenu.isShowing
        paymentTypeMenu.hideMenu()
        // Clearing the field makes the next showPaymentTypeMenu build a new menu.
        this.paymentTypeMenu = null
    }

    /**
     * Shows dialog of processing checkmarks
     */
    fun showCheckMarkValidationProcessDialog(operation: Operation) {
        // Closes any error dialog before the pending validation dialog appears.
        hideErrorDialog()
        PendingCheckMarkValidationDialogFragment
            .newInstance(operation)
            .show(fragment.childFragmentManager, "PendingCheckMarkValidationDialogFragment.TAG")
    }

    /**
     * Shows payment submit dialog with text describing paymentAction
     * @property amount total sum of order
     * @property paymentType current(cash or card) paymentType of order
     */
    fun showPaymentSubmitDialog(
        amount: BigDecimal,
        paymentType: PaymentType?,
        discount: DiscountInfo?,
        submitActionId: String,
        cancelActionId: String,
        showSuggestion: Boolean
    ) {
        // CARD selects the card title; any other type, including null, selects the cash title.
        val title = resourceProvider.getString(
            if (paymentType == PaymentType.CARD)
                R.string.cashboxes_card_payment_dialog_title
            else R.string.cashboxes_cash_payment_dialog_title
        )
        PaymentSubmitDialogFragment.newInstance(
            params = AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = title,
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.run {
                            // The submit button text follows the same split as the title: CARD
                            // versus everything else, including null.
                            if (paymentType == PaymentType.CARD) {
                                getString(R.string.cashboxes_payment_submit_dialog_check_button_text)
                            } else {
                                getString(RetailCommonR.string.retail_common_ok)
                            }
                        },
                        dismissOnClick = true,
                        actionId = submitActionId
                    ),
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.run { getString(R.string.cashboxes_payment_dialog_cancel_button_text) },
                        actionId = cancelActionId
                    )
                )
            ),
            amount = amount,
            saleType = SaleType.SALE,
            discount = discount,
            showSuggestion = showSuggestion,
        ).show(fragment.childFragmentManager, null)
    }

    /**
     * Shows dialog with QR code data and total sale amount
     * @property operationId UUID of current [Operation.Sale]
     * @property sum total sale amount that need to be paid
     */
    fun showQRCodePaymentDialog(operationId: UUID, sum: BigDecimal) {
        // Tagged with the dialog class's canonical name on the child fragment manager.
        QRCodePaymentDialogFragment.newInstance(
            QRCodePaymentDialogFragment.Companion.Params(
                operationId = operationId,
                sum = sum
            )
        ).show(fragment.childFragmentManager, QRCodePaymentDialogFragment::class.java.canonicalName)
    }

    /**
     * Shows send invoice dialog with total sale amount
     * @property operationId UUID of current [Operation.Sale]
     * @property sum total sale amount that need to be paid
     */
    fun showSendInvoiceDialogFragment(operationId: UUID, sum: BigDecimal) {
        // Tagged with the dialog class's canonical name, as the QR code dialog is.
        SendInvoiceDialogFragment.newInstance(
            SendInvoiceDialogFragment.Companion.SendInvoiceDialogParams(
                operationId = operationId,
                sum = sum
            )
        ).show(fragment.childFragmentManager, SendInvoiceDialogFragment::class.java.canonicalName)
    }

    /**
     * Shows payment refund submit dialog with text describing paymentAction
     * @property amount total sum of order
     */
    fun showRefundPaymentSubmitDialog(amount: BigDecimal, submitActionId: String) {
        // Uses a fixed card-refund title, the SALE_RETURN_WITHOUT_CHECK sale type and always shows
        // the suggestion; unlike showPaymentSubmitDialog, the cancel button gets no action id.
        PaymentSubmitDialogFragment.newInstance(
            params = AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = resourceProvider.getString(R.string.cashboxes_refund_apply_dialog_by_card),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.run { getString(R.string.cashboxes_refund_apply_dialog_apply) },
                        dismissOnClick = true,
                        actionId = submitActionId
                    ),
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider
                            .run { getString(R.string.cashboxes_payment_dialog_cancel_button_text) }
                    )
                )
            ),
            amount = amount,
            saleType = SaleType.SALE_RETURN_WITHOUT_CHECK,
            showSuggestion = true
        ).show(fragment.childFragmentManager, null)
    }

    /**
     * Shows [SendReceiptDialogFragment] for the given contacts
     */
    fun showSendReceiptDialog(sendReceiptContacts: Contacts) {
        // The contacts are handed to the dialog as given, with no tag.
        SendReceiptDialogFragment
            .newInstance(sendReceiptContacts)
            .show(fragment.childFragmentManager, null)
    }

    private fun showPopupMenu(anchorView: View) {
        // The show is posted to the anchor's message queue, and the field is read inside the
        // posted block, so a menu that onStop cleared in the meantime is skipped by the safe call.
        anchorView.post {
            paymentTypeMenu?.showMenu(
                anchorView,
                0,
            )
        }
        // The id is recorded at once rather than in the posted block, so onResume can find the
        // anchor even if the post has not run yet.
        anchorViewId = anchorView.id
    }

    /**
     * Creates the [LeftPopupMenu].
     */
    private fun createMenu(): LeftPopupMenu {
        // requireNotNull throws if the delegate has no context when the menu is first built.
        val paymentTypeMenu = LeftPopupMenu(requireNotNull(paymentTypeMenuDelegate.context))
        // Offers every PaymentTypeMenuItem except ADVANCE.
        val paymentTypeMenuAdapter = RetailPopupMenuAdapter(
            PaymentTypeMenuItem.values().toList() - PaymentTypeMenuItem.ADVANCE
        )
        // Choosing an item updates paymentType for its observers and closes the menu.
        paymentTypeMenuAdapter.setOnItemClick {
            paymentType.set(it)
            paymentTypeMenu.hideMenu()
        }
        paymentTypeMenu.setAdapter(paymentTypeMenuAdapter)
        return paymentTypeMenu
    }
}
