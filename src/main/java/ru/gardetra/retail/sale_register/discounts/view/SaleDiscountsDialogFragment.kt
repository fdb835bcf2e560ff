/*
 * Builds the sale discounts dialog from its fragment arguments: the assigned discounts become text
 * lines above an input field, and the apply button passes the raw field text to the view model.
 * newInstance puts the sale id, the total before discount and the assigned discounts into the
 * arguments, and onCreateDialog reads the discount list back from them.
 */
package ru.gardetra.retail.sale_register.discounts.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsParams
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsViewModel
import ru.gardetra.sbis.retail_decl.cashboxes.DiscountInfo

/**
 * Диалог скидок продажи: назначенные скидки и поле скидки на чек (сумма или процент).
 */
class SaleDiscountsDialogFragment : DialogFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access, which is the first apply click; ViewModelProvider keeps the
     * instance for this fragment across recreation.
     */
    private val viewModel: SaleDiscountsViewModel by lazy {
        ViewModelProvider(this, factory)[SaleDiscountsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before anything can read
        // viewModel.
        withAndroidInjection(this).inject()
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val discounts = args.getParcelableArrayList<DiscountInfo>(DISCOUNTS_KEY).orEmpty()
        val assigned = TextView(requireContext()).apply {
            // Puts one line per discount, e.g. "Card: 100" and "Coupon: 5.5" on two lines;
            // toPlainString prints an amount such as 1E+2 as 100.
            text = discounts.joinToString("\n") { "${it.name}: ${it.amount.toPlainString()}" }
        }
        val field = EditText(requireContext()).apply {
            // The id lets the dialog's saved view state bring back the typed value after
            // recreation.
            id = R.id.sale_register_discount_value
            setHint(R.string.sale_register_discount_hint)
        }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(assigned)
            addView(field)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.sale_register_discount_title)
            .setView(content)
            .setPositiveButton(R.string.sale_register_discount_apply, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .apply {
                // Диалог закрывает view model после записи скидки, при ошибке он остается открытым.
                setOnShowListener {
                    // getButton returns the button only after the dialog is shown, and replacing
                    // its click listener here skips the builder's automatic dismiss.
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { viewModel.onApplyDiscount(field.text.toString()) }
                }
            }
    }

    companion object {
        const val SALE_UUID_KEY = "SALE_UUID_KEY"
        const val TOTAL_KEY = "TOTAL_KEY"
        const val DISCOUNTS_KEY = "DISCOUNTS_KEY"

        /**
         * Скидки продажи [saleUuid]; сумма без скидки - итог [parameters] вместе с его скидкой.
         * Без [parameters] продажа с открытия экрана оплаты не пересчитывалась: сумму дает сама продажа экрана.
         */
        fun newInstance(saleUuid: UUID, parameters: SaleDiscountsParams?) = SaleDiscountsDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SALE_UUID_KEY, saleUuid)
                // Stored only when parameters exist: totalPrice 900 with totalDiscount 100 stores
                // 1000.
                parameters?.let { putSerializable(TOTAL_KEY, it.totalPrice + it.discounts.totalDiscount) }
                // Copied into an ArrayList because the Bundle method requires one; null parameters
                // store an empty list.
                putParcelableArrayList(DISCOUNTS_KEY, ArrayList(parameters?.discounts?.assignedDiscounts.orEmpty()))
            }
        }
    }
}
