package ru.gardetra.retail.cashboxes.ui.refund.positions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.SalesListFragment.Companion.titleRes
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.model.map
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.asDayMonthYear
import ru.gardetra.retail.common.asTime
import ru.gardetra.sbis.retail_presto.g.CommonOperationKkmCardFullInfo

/**
 * Чек одной операции по кассе: вид, смена, время, сумма, оплата и комментарий.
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
        val operationKey = UUID.fromString(requireArguments().getString(ARG_OPERATION_KEY))
        disposable = Single.fromCallable { shiftKkmApi.getOperationKkmCardFullInfo(operationKey) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { details.text = it.describe() },
                { showErrorDialog(getString(R.string.cashboxes_shiftlist_error_title), it.message) }
            )
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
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
        )

    companion object {
        private const val ARG_OPERATION_KEY = "operationKey"

        /** Чек операции [operationKey]. */
        @JvmStatic
        fun newInstance(operationKey: UUID): ReceiptFragment = ReceiptFragment().apply {
            arguments = Bundle().apply { putString(ARG_OPERATION_KEY, operationKey.toString()) }
        }
    }
}
