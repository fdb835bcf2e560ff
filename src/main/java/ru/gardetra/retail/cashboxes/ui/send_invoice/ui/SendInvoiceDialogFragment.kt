/*
 * Shows a dialog whose title holds the invoice sum, with one Cancel button that only closes it.
 * newInstance stores the parameters as a Parcelable in the arguments, and onCreateDialog reads
 * them back. The sum is printed with toPlainString, so no exponent form appears.
 */
package ru.gardetra.retail.cashboxes.ui.send_invoice.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxes.R

/**
 * Счет на оплату продажи: ссылку на счет выдает облачный документооборот, кнопка видна, только когда он подключен.
 */
class SendInvoiceDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This expects arguments from newInstance; without them requireArguments throws, and a
        // missing value fails on the !!.
        val params = requireArguments().getParcelable<SendInvoiceDialogParams>(PARAMS)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.cashboxes_send_invoice_title, params.sum.toPlainString()))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val PARAMS = "PARAMS"

        /** Продажа [operationId] и сумма [sum] счета. */
        @Parcelize
        data class SendInvoiceDialogParams(val operationId: UUID, val sum: BigDecimal) : Parcelable

        /**
         * The operation id is stored alongside the sum, although the dialog's title reads only the
         * sum.
         */
        fun newInstance(params: SendInvoiceDialogParams) = SendInvoiceDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAMS, params) }
        }
    }
}
