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
import ru.gardetra.sbis.retail_presto.g.CommonOperationKkmCardFullInfo

/**
 * Чек одной операции по кассе: вид, смена, время, сумма, оплата, комментарий и контакт электронного чека;
 * у чека продажи - позиции, которые еще можно вернуть, и возврат отмеченных.
 */
class ReceiptFragment : BaseFragment() {

    @Inject
    lateinit var shiftKkmApi: ShiftKkmApi

    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashboxes_receipt_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = view.requireViewById<TextView>(R.id.cashboxes_receipt_details)
        val positions = view.requireViewById<LinearLayout>(R.id.cashboxes_receipt_positions)
        val refund = view.requireViewById<Button>(R.id.cashboxes_receipt_refund)
        val operationKey = UUID.fromString(requireArguments().getString(ARG_OPERATION_KEY))
        disposable = Single.fromCallable { shiftKkmApi.getOperationKkmCardFullInfo(operationKey) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    details.text = it.describe()
                    showPositions(it, positions, refund)
                },
                { showErrorDialog(getString(R.string.cashboxes_shiftlist_error_title), it.message) }
            )
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    /** Строка на позицию: отмеченные уходят в возврат с введенным количеством, не больше проданного. */
    private fun showPositions(info: CommonOperationKkmCardFullInfo, container: LinearLayout, refund: Button) {
        val rows = info.returnablePositions.map { position ->
            val row = layoutInflater.inflate(R.layout.cashboxes_receipt_position_item, container, false)
            val quantity = position.quantity.stripTrailingZeros().toPlainString()
            row.requireViewById<CheckBox>(R.id.cashboxes_receipt_position_checked).text =
                getString(R.string.cashboxes_receipt_position, position.name, position.price.toPlainString(), quantity)
            row.requireViewById<EditText>(R.id.cashboxes_receipt_position_quantity).setText(quantity)
            container.addView(row)
            position to row
        }
        refund.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        refund.setOnClickListener {
            val returned = rows.mapNotNull { (position, row) ->
                val checked = row.requireViewById<CheckBox>(R.id.cashboxes_receipt_position_checked).isChecked
                val quantity = row.requireViewById<EditText>(R.id.cashboxes_receipt_position_quantity).text.toString()
                    .toBigDecimalOrNull()?.min(position.quantity)
                if (checked && quantity != null && quantity.signum() > 0) position.copy(quantity = quantity) else null
            }
            if (returned.isEmpty()) return@setOnClickListener
            val payment = PaymentFragment.newInstance(
                SaleBasic(info.card.uuid, returned.fold(BigDecimal.ZERO) { total, position -> total + position.sum }),
                null,
                returnNomenclatures = returned.map { ReturnNomenclature(it.uuid, it.quantity) },
                saleType = SaleType.SALE_RETURN_MIXED,
                isEnableChangeAmount = false
            )
            parentFragmentManager.beginTransaction().replace(id, payment).addToBackStack(null).commit()
        }
    }

    private fun CommonOperationKkmCardFullInfo.describe(): String =
        getString(
            R.string.cashboxes_receipt_details,
            getString(card.operationType.map().titleRes()),
            shift.number,
            card.dateTime.asDayMonthYear() + " " + card.dateTime.asTime(),
            card.sum.toPlainString(),
            card.paymentType?.name ?: getString(R.string.cashboxes_receipt_payment_none),
            card.comment
        ) + card.contact?.let { "\n" + getString(R.string.cashboxes_receipt_contact, it) }.orEmpty()

    companion object {
        private const val ARG_OPERATION_KEY = "operationKey"

        /** Чек операции [operationKey]. */
        @JvmStatic
        fun newInstance(operationKey: UUID): ReceiptFragment = ReceiptFragment().apply {
            arguments = Bundle().apply { putString(ARG_OPERATION_KEY, operationKey.toString()) }
        }
    }
}
