/*
 * Shows a dialog whose title holds the sum to pay by QR code, with one Cancel button that only
 * closes it. newInstance stores the parameters as a Parcelable in the arguments, and
 * onCreateDialog reads them back. The sum is printed with toPlainString, so a value such as 1.5E+3
 * appears as 1500.
 */
package ru.gardetra.retail.cashboxes.ui.qr_code_payments.presentation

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
 * Оплата по QR-коду: покупатель платит через банк, продажа закрывается событием о проведении.
 */
class QRCodePaymentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This expects arguments set by newInstance; without them requireArguments throws, and a
        // missing value fails on the !!.
        val params = requireArguments().getParcelable<Params>(PARAMS)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.cashboxes_qr_code_payment_title, params.sum.toPlainString()))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val PARAMS = "PARAMS"

        /** Продажа [operationId] и сумма [sum] к оплате. */
        @Parcelize
        data class Params(val operationId: UUID, val sum: BigDecimal) : Parcelable

        /**
         * The operation id travels with the sum in the same Parcelable, although this dialog's
         * title uses only the sum.
         */
        fun newInstance(params: Params) = QRCodePaymentDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAMS, params) }
        }
    }
}
