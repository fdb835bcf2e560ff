/*
 * Shows a confirmation dialog for a payment that is about to be made, built on
 * AlertDialogFragment. newInstance is the only place that fills the argument Bundle, and
 * initContentExtra reads those same keys back to fill the content layout. The layout shows the
 * amount, an optional discount line and label, and a hint text chosen by sale type. A dialog
 * recreated from saved state closes itself at once instead of being shown again.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.math.BigDecimal
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.design.retail_views.money_view.MoneyView
import ru.gardetra.sbis.retail_decl.cashboxes.DiscountInfo

/**
 * Диалог подтверждения добавления оплаты.
 * Отображает сумму, указанную для оплаты, и кнопку подтверждения оплаты.
 *
 * Вызов диалога оформляется через [newInstance].
 */
internal class PaymentSubmitDialogFragment : AlertDialogFragment() {

    /** @SelfDocumented */
    override fun initContentExtra(inflater: LayoutInflater, container: ViewGroup) {
        val root = inflater.inflate(R.layout.cashboxes_payment_submit_content, container, true)
        // Both casts throw if the dialog was created without newInstance, since only newInstance
        // writes these keys.
        val amount = requireArguments().getSerializable(AMOUNT) as BigDecimal
        val saleType = requireArguments().getSerializable(SALE_TYPE) as SaleType
        root.findViewById<MoneyView>(R.id.cashboxes_cash)!!.showMoney(amount)
        // The cash label appears only for SaleType.SALE; every other sale type hides it.
        root.findViewById<TextView>(R.id.cashboxes_cash_label)!!.visibility =
            if (saleType == SaleType.SALE) View.VISIBLE else View.GONE
        // newInstance always stores this key, even when the discount is null, so a missing
        // discount reads back as null and hides both discount views below.
        val discount = requireArguments().getParcelable<Parcelable>(DISCOUNT) as? DiscountInfo

        root.findViewById<TextView>(R.id.cashboxes_discount_label)!!.apply {
            discount?.let {
                // The percentage is taken against the price before the discount: an amount of 900
                // with a discount of 100 gives 100 * 100 / 1000 = 10.
                val percent = BigDecimal(100) * it.amount / (amount + it.amount)
                text = getString(R.string.cashboxes_discount_label, percent.toInt(), it.name)
            } ?: run {
                visibility = View.GONE
            }
        }
        root.findViewById<MoneyView>(R.id.cashboxes_discount_value)!!.apply {
            discount?.let {
                showMoney(it.amount)
            } ?: run {
                visibility = View.GONE
            }
        }

        root.findViewById<TextView>(R.id.cashboxes_suggestion)!!.apply {
            setText(
                if (saleType == SaleType.SALE) {
                    R.string.cashboxes_payment_submit_dialog_subtitle
                } else {
                    R.string.cashboxes_payment_refund_submit_dialog_subtitle
                }
            )
            // The default of true applies only if the key is absent, which newInstance never
            // allows.
            val showSuggestion = requireArguments().getBoolean(SHOW_SUGGESTION, true)
            visibility = if (showSuggestion) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null state means the fragment is being recreated, for example after a
        // configuration change, so it dismisses itself rather than show stale payment data.
        if (savedInstanceState != null) {
            dismiss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        // Параметры для передачи в [AlertDialogFragment].
        private const val AMOUNT = "AMOUNT"
        private const val SALE_TYPE = "SALE_TYPE"
        private const val DISCOUNT = "DISCOUNT"

        private const val SHOW_SUGGESTION = "SHOW_SUGGESTION"

        /**
         * Метод вызова. При создании требуется передать структуру с параметрами диалога и также требуется
         * передать сумму, которую вводит пользователь для оплаты.
         *
         * @param params         параметры диалога.
         * @param amount         сумма для оплаты.
         * @param saleType       тип продажи.
         * @param discount       скидка.
         * @param showSuggestion показывать ли подсказку.
         */
        fun newInstance(
            params: AlertDialogFragment.Params,
            amount: BigDecimal,
            saleType: SaleType,
            discount: DiscountInfo? = null,
            showSuggestion: Boolean
        ): PaymentSubmitDialogFragment {
            val fragment = PaymentSubmitDialogFragment()
            val args = Bundle()
            args.putParcelable(AlertDialogFragment.PARAMS, params)
            args.putSerializable(AMOUNT, amount)
            args.putSerializable(SALE_TYPE, saleType)
            args.putParcelable(DISCOUNT, discount)
            args.putBoolean(SHOW_SUGGESTION, showSuggestion)
            fragment.arguments = args
            return fragment
        }
    }
}
