/*
 * Loads the full card of one cash-register operation on an IO thread and shows it as text,
 * followed by a row for each returnable position. Pressing Refund collects the checked rows and
 * checks them against the refund restrictions. It then runs a chain of dialogs, each started from
 * the previous step's callback: a serial number for each serial-tracked position, a marking code
 * for each marked position, a return reason, and finally the payment screen. A step that fails or
 * is cancelled simply does not call the next one. The single disposable field holds the
 * subscription that started last and is disposed with the view.
 */
package ru.gardetra.retail.cashboxes.ui.refund.positions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.SalesListFragment.Companion.titleRes
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.retail.cashboxescommon.model.map
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.asDayMonthYear
import ru.gardetra.retail.common.asTime
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.isSubAccountingWithSn
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonListFilter
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.isMarked
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.SaleNomenclatureRestrictions
import ru.gardetra.sbis.retail_presto.g.CommonOperationKkmCardFullInfo
import ru.gardetra.sbis.retail_presto.g.SalePositionModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType

/**
 * Чек одной операции по кассе: вид, смена, время, сумма, оплата, комментарий и контакт электронного чека;
 * у чека продажи - позиции, которые еще можно вернуть, и возврат отмеченных.
 */
class ReceiptFragment : BaseFragment(), ContentActionHandler {

    @Inject
    lateinit var shiftKkmApi: ShiftKkmApi

    /** Возврат позиций: ограничения и проверки серийных номеров. */
    @Inject
    lateinit var refundSaleFeature: RefundSaleFeature

    @Inject
    lateinit var saleRepository: SaleRepository

    @Inject
    lateinit var refusalReasonCommandWrapper: RefusalReasonCommandWrapper

    /**
     * This is reassigned by the load, the restrictions request, each marking-code check and the
     * reasons request.
     */
    private var disposable: Disposable? = null

    /** Следующий шаг возврата, если кассир продолжит несмотря на предупреждение о серийном номере. */
    private var afterSerialNumberWarning: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashboxes_receipt_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = view.requireViewById<TextView>(R.id.cashboxes_receipt_details)
        val positions = view.requireViewById<LinearLayout>(R.id.cashboxes_receipt_positions)
        val refund = view.requireViewById<Button>(R.id.cashboxes_receipt_refund)
        // newInstance always writes a UUID string here; a missing or malformed value throws during
        // view creation.
        val operationKey = UUID.fromString(requireArguments().getString(ARG_OPERATION_KEY))
        // The card is loaded on the IO scheduler and delivered on the main thread, where the views
        // are touched; a failure shows an error dialog with the exception's message.
        disposable = Single.fromCallable { shiftKkmApi.getOperationKkmCardFullInfo(operationKey) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    details.text = it.describe()
                    // The loaded info is kept in the click handler's closure, so showPayment can
                    // later take the card uuid from it.
                    showPositions(it, positions, refund)
                },
                { showErrorDialog(getString(R.string.cashboxes_shiftlist_error_title), it.message) }
            )
    }

    /**
     * Disposing stops a pending request from touching views that are gone; nulling the field drops
     * the reference.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    /** Строка на позицию: отмеченные уходят в возврат с введенным количеством, не больше проданного. */
    private fun showPositions(info: CommonOperationKkmCardFullInfo, container: LinearLayout, refund: Button) {
        // Each row is paired with its position, so the click handler reads the checkbox and field
        // back against the right position.
        val rows = info.returnablePositions.map { position ->
            val row = layoutInflater.inflate(R.layout.cashboxes_receipt_position_item, container, false)
            // stripTrailingZeros then toPlainString turns 2.000 into "2" and 1.500 into "1.5";
            // this string is used both in the label and as the field's default.
            val quantity = position.quantity.stripTrailingZeros().toPlainString()
            row.requireViewById<CheckBox>(R.id.cashboxes_receipt_position_checked).text =
                getString(R.string.cashboxes_receipt_position, position.name, position.price.toPlainString(), quantity)
            row.requireViewById<EditText>(R.id.cashboxes_receipt_position_quantity).setText(quantity)
            container.addView(row)
            position to row
        }
        // With no returnable positions the Refund button is hidden.
        refund.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        refund.setOnClickListener {
            // A row counts only if it is checked and its quantity parses to a positive number. The
            // quantity is capped at the sold amount: with 2 sold, typing 5 gives 2. Typing "abc"
            // gives null, and 0 or -1 fail the signum check, so all three rows are dropped.
            val returned = rows.mapNotNull { (position, row) ->
                val checked = row.requireViewById<CheckBox>(R.id.cashboxes_receipt_position_checked).isChecked
                val quantity = row.requireViewById<EditText>(R.id.cashboxes_receipt_position_quantity).text.toString()
                    .toBigDecimalOrNull()?.min(position.quantity)
                if (checked && quantity != null && quantity.signum() > 0) position.copy(quantity = quantity) else null
            }
            // If no row qualifies, the click does nothing and shows no message.
            if (returned.isEmpty()) return@setOnClickListener
            // Restrictions are loaded on IO, and the first position over a limit is named in the
            // error. Otherwise the chain starts with the checked positions.
            disposable = refundSaleFeature.getNomenclatureRestrictions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { restrictions ->
                        val overLimit = returned.firstOrNull { it.isOverLimit(restrictions) }
                        if (overLimit != null) {
                            showErrorDialog(getString(R.string.cashboxes_receipt_refund_error_title), getString(R.string.cashboxes_receipt_refund_over_limit, overLimit.name))
                        } else {
                            // The order is fixed: serial numbers, then marking codes, then the
                            // reason, then payment. Each step runs only from the previous step's
                            // success callback.
                            askSerialNumbers(returned) {
                                askMarkingCodes(returned) { pickReturnReason { reason -> showPayment(info, returned, reason) } }
                            }
                        }
                    },
                    { showErrorDialog(getString(R.string.cashboxes_receipt_refund_error_title), it.message) }
                )
        }
    }

    /** Позиция сверх ограничений возврата: цены, количества или суммы позиции. */
    private fun SalePositionModel.isOverLimit(restrictions: SaleNomenclatureRestrictions): Boolean =
        price.toDouble() > restrictions.maxPrice ||
            restrictions.maxCount?.let { quantity.toDouble() > it } == true ||
            restrictions.maxPayment?.let { sum.toDouble() > it } == true

    /** Серийный номер каждой позиции с серийным учетом; после проверенного номера - следующая позиция, затем [then]. */
    private fun askSerialNumbers(positions: List<SalePositionModel>, then: () -> Unit) {
        // Walks the list recursively and calls then once it is empty. For [A with serial
        // accounting, B without], it asks for A's number, skips B, then calls then.
        val position = positions.firstOrNull() ?: return then()
        // Converts the nomenclature's sub-accounting type into SubAccounting by ordinal, so both
        // enums must list their values in the same order.
        val subAccounting = saleRepository.getNomenclature(position.uuid).subAccountingType?.let { SubAccounting.values()[it.ordinal] }
        // A position without serial-number accounting is skipped with no dialog.
        if (!subAccounting.isSubAccountingWithSn()) return askSerialNumbers(positions.drop(1), then)
        // The entered number is validated by the refund feature. The pattern check replaces the
        // pattern-matching field of that result.
        askText(R.string.cashboxes_receipt_refund_serial_number, getString(R.string.cashboxes_receipt_refund_serial_number_of, position.name)) { serialNumber ->
            val result = refundSaleFeature.validateSerialNumber(serialNumber).copy(
                isSerialNumberPatternMatching = refundSaleFeature.checkSerialNumberPatternMatching(serialNumber, subAccounting!!)
            )
            // Предупреждение о номере можно пропустить: возврат идет дальше по действию SERIAL_NUMBER_SKIP_ACTION.
            afterSerialNumberWarning = { askSerialNumbers(positions.drop(1), then) }
            // When the handler returns true, the next position follows at once. Otherwise the
            // chain waits, and it resumes only if the skip action reaches onContentAction. The
            // cancel action is not handled here, so it leaves the chain stopped.
            if (refundSaleFeature.handleSerialNumberValidationResult(result, this, SERIAL_NUMBER_SKIP_ACTION, SERIAL_NUMBER_CANCEL_ACTION)) {
                askSerialNumbers(positions.drop(1), then)
            }
        }
    }

    /** Код маркировки каждой маркированной позиции, проверенный фичей возврата; затем [then]. */
    private fun askMarkingCodes(positions: List<SalePositionModel>, then: () -> Unit) {
        // Same recursion as askSerialNumbers, but only for positions whose sub-accounting type is
        // marked.
        val position = positions.firstOrNull() ?: return then()
        if (!saleRepository.getNomenclature(position.uuid).subAccountingType.isMarked()) return askMarkingCodes(positions.drop(1), then)
        // The check runs asynchronously, and its result is observed on the main thread. Request
        // errors go to the refund feature's error handler, and the chain stops there.
        askText(R.string.cashboxes_receipt_refund_marking_code, getString(R.string.cashboxes_receipt_refund_marking_code_of, position.name)) { markingCode ->
            disposable = refundSaleFeature.getMarkingCodeValidationInfo(position.uuid, markingCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A false result from validateMarkingCode ends the chain; true moves on to
                        // the next position.
                        if (refundSaleFeature.validateMarkingCode(position.uuid, markingCode, it, this)) {
                            askMarkingCodes(positions.drop(1), then)
                        }
                    },
                    { refundSaleFeature.handleGetMarkingCodeValidationInfoErrors(position.uuid, this, it) }
                )
        }
    }

    /** Поле ввода с подсказкой [hint] под заголовком [title]; введенный текст по OK уходит в [onText]. */
    private fun askText(@StringRes hint: Int, title: String, onText: (String) -> Unit) {
        // Each call builds a fresh dialog. Cancel, or dismissing it, calls nothing, which ends the
        // refund chain at this step.
        val field = EditText(requireContext()).apply { setHint(hint) }
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ -> onText(field.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onContentAction(actionId: String, data: Bundle?) {
        // Only the skip action continues, through the continuation stored for the position whose
        // warning was shown.
        if (actionId == SERIAL_NUMBER_SKIP_ACTION) afterSerialNumberWarning?.invoke()
    }

    /** Причина возврата из причин настроек; выбранная уходит в [then]. */
    private fun pickReturnReason(then: (Int) -> Unit) {
        // Return-type reasons are loaded on IO and listed by name; tapping one passes its id to
        // then, and a load error shows a dialog.
        disposable = refusalReasonCommandWrapper.list(RefusalReasonListFilter(RefusalReasonType.RETURN))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reasons ->
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.cashboxes_receipt_refund_reason)
                        .setItems(reasons.map { it.name }.toTypedArray()) { _, which -> then(reasons[which].id) }
                        .show()
                },
                { showErrorDialog(getString(R.string.cashboxes_receipt_refund_error_title), it.message) }
            )
    }

    /**
     * The refund total is the sum of the returned positions' sum fields: positions of 100 and 50.5
     * give 150.5. The payment opens as a mixed sale return with the amount locked, and it carries
     * the returned uuids and quantities and the chosen reason.
     */
    private fun showPayment(info: CommonOperationKkmCardFullInfo, returned: List<SalePositionModel>, reason: Int) {
        val payment = PaymentFragment.newInstance(
            SaleBasic(info.card.uuid, returned.fold(BigDecimal.ZERO) { total, position -> total + position.sum }),
            null,
            reason = reason,
            returnNomenclatures = returned.map { ReturnNomenclature(it.uuid, it.quantity) },
            saleType = SaleType.SALE_RETURN_MIXED,
            isEnableChangeAmount = false
        )
        // Replaces this fragment in its own container and adds the change to the back stack, so
        // Back returns to the receipt.
        parentFragmentManager.beginTransaction().replace(id, payment).addToBackStack(null).commit()
    }

    /**
     * Fills the details template with the operation title, shift number, date and time, sum,
     * payment kind and comment. The contact and the reason are each added on a new line only when
     * they are non-null.
     */
    private fun CommonOperationKkmCardFullInfo.describe(): String =
        getString(
            R.string.cashboxes_receipt_details,
            getString(card.operationType.map().titleRes()),
            shift.number,
            card.dateTime.asDayMonthYear() + " " + card.dateTime.asTime(),
            card.sum.toPlainString(),
            getString(
                when (card.paymentType) {
                    // Only cash and cashless have their own label; any other payment type shows
                    // the "none" string.
                    OperationKkmPaymentType.CASH -> R.string.cashboxes_correction_cash
                    OperationKkmPaymentType.CASHLESS -> R.string.retail_mobile_icon_card
                    else -> R.string.cashboxes_receipt_payment_none
                }
            ),
            card.comment
        ) + card.contact?.let { "\n" + getString(R.string.cashboxes_receipt_contact, it) }.orEmpty() +
            card.reason?.let { "\n" + getString(R.string.cashboxes_receipt_reason, it) }.orEmpty()

    companion object {
        private const val ARG_OPERATION_KEY = "operationKey"
        // These ids are passed to the refund feature's serial-number handler; this fragment acts
        // only on the skip id.
        private const val SERIAL_NUMBER_SKIP_ACTION = "RECEIPT_REFUND_SERIAL_NUMBER_SKIP_ACTION"
        private const val SERIAL_NUMBER_CANCEL_ACTION = "RECEIPT_REFUND_SERIAL_NUMBER_CANCEL_ACTION"

        /** Чек операции [operationKey]. */
        @JvmStatic
        fun newInstance(operationKey: UUID): ReceiptFragment = ReceiptFragment().apply {
            // The key is stored as a string and parsed back in onViewCreated.
            arguments = Bundle().apply { putString(ARG_OPERATION_KEY, operationKey.toString()) }
        }
    }
}
