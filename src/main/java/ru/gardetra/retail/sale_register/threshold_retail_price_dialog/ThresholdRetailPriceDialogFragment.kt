/*
 * Builds an error-style alert for a tobacco item priced above its maximum retail price. The
 * factory stores the name, price and limit in the arguments, and onCreateView turns them into a
 * title, a message and two buttons before handing off to the base dialog's view creation. The
 * accent button offers the sale at the limit and carries SET_THRESHOLD_RETAIL_PRICE_ACTION_ID. The
 * cancel button has no action id, and both buttons dismiss the dialog.
 */
package ru.gardetra.retail.sale_register.threshold_retail_price_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.R

/**
 * Цена табака выше МРЦ: продать по МРЦ или вернуться к цене. Действие кнопки получает родительский фрагмент.
 */
class ThresholdRetailPriceDialogFragment : AlertDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = requireArguments()
        // The cast throws if the limit is absent, so the dialog only works when it was created by
        // newInstanceForTobacco.
        val maxRetailPrice = args.getSerializable(MAX_RETAIL_PRICE_KEY) as BigDecimal
        // Params go into the same arguments bundle under PARAMS, and this write happens before
        // super.onCreateView runs.
        args.putParcelable(PARAMS, Params(
            type = AlertDialogType.ERROR,
            title = args.getString(NAME_KEY),
            message = getString(R.string.sale_register_threshold_retail_price_message,
                (args.getSerializable(PRICE_KEY) as BigDecimal).toPlainString(), maxRetailPrice.toPlainString()),
            buttons = listOf(
                ButtonParams(getString(R.string.sale_register_threshold_retail_price_set, maxRetailPrice.toPlainString()),
                    isAccent = true, actionId = SET_THRESHOLD_RETAIL_PRICE_ACTION_ID, dismissOnClick = true),
                ButtonParams(getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel), dismissOnClick = true)
            )
        ))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * The parent fragment compares the clicked button's action id with this public value.
         */
        const val SET_THRESHOLD_RETAIL_PRICE_ACTION_ID = "SET_THRESHOLD_RETAIL_PRICE_ACTION_ID"
        private const val NAME_KEY = "NAME"
        private const val PRICE_KEY = "PRICE"
        private const val MAX_RETAIL_PRICE_KEY = "MAX_RETAIL_PRICE"

        /** Табак [name] по цене [price] выше МРЦ [maxRetailPrice]. */
        fun newInstanceForTobacco(name: String, price: BigDecimal, maxRetailPrice: BigDecimal) =
            ThresholdRetailPriceDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(NAME_KEY, name)
                    putSerializable(PRICE_KEY, price)
                    putSerializable(MAX_RETAIL_PRICE_KEY, maxRetailPrice)
                }
            }
    }
}
