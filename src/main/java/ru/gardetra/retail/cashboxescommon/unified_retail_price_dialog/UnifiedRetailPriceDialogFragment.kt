/*
 * Shows a three-button alert that offers to sell a product at the unified minimum price or at the
 * threshold retail price, or to cancel. newInstance packs the title, both prices and the optional
 * position, marked-goods and previous-dialog data into the arguments bundle. onCreateView then
 * builds the dialog Params from those arguments and stores them under PARAMS. It also adds a copy
 * of the whole bundle as additional params before it hands off to the base dialog.
 */
package ru.gardetra.retail.cashboxescommon.unified_retail_price_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.PreviousDialogsResult
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.ui.PositionInfo
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.design.retail_views.utils.intAmountFormat
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Диалог, предлагающий пользователю продать табак по единой минимальной цене либо по пороговой розничной цене.
 *
 */
class UnifiedRetailPriceDialogFragment : AlertDialogFragment() {

    companion object {
        private const val THRESHOLD_RETAIL_PRICE_KEY = "THRESHOLD_RETAIL_PRICE_KEY"
        private const val UNIFIED_MINIMUM_TOBACCO_PRICE = "UNIFIED_MINIMUM_TOBACCO_PRICE"

        /**
         * Optional arguments are put even when null, so their keys always exist, holding null.
         */
        fun newInstance(
            productTitle: String,
            maxRetailPrice: BigDecimal,
            unifiedMinimumTobaccoPrice: BigDecimal,
            info: PositionInfo? = null,
            params: MarkedGoodsParams? = null,
            result: PreviousDialogsResult? = null
        ): UnifiedRetailPriceDialogFragment {
            return UnifiedRetailPriceDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_PRODUCT_TITLE", productTitle)
                    putSerializable(THRESHOLD_RETAIL_PRICE_KEY, maxRetailPrice)
                    putSerializable(UNIFIED_MINIMUM_TOBACCO_PRICE, unifiedMinimumTobaccoPrice)
                    putParcelable("KEY_POSITION_INFO", info)
                    putSerializable("KEY_MARKED_GOODS_PARAMS", params)
                    putParcelable("KEY_PREVIOUS_DIALOG_RESULTS", result)
                }
            }
        }
    }

    private fun createParams(): Params {
        val productTitle = arguments?.getString("KEY_PRODUCT_TITLE")

        // This is a hard cast, so a missing or non-BigDecimal threshold argument throws here
        // instead of giving null.
        val thresholdPrice = arguments?.getSerializable(THRESHOLD_RETAIL_PRICE_KEY) as BigDecimal
        val thresholdPriceText = intAmountFormat.format(thresholdPrice)

        // Like the threshold price, this value goes through intAmountFormat before it goes
        // into the format strings.
        val unifiedMinimumTobaccoPriceText =
            (arguments?.getSerializable(UNIFIED_MINIMUM_TOBACCO_PRICE) as BigDecimal?)?.let { intAmountFormat.format(it) }
        // The resource's placeholders are filled in this order: threshold text, product title,
        // then minimum price text.
        val title = getString(
            R.string.cashboxescommon_unified_retail_price_dialog_title,
            thresholdPriceText,
            productTitle,
            unifiedMinimumTobaccoPriceText
        )
        val subtitle = getString(R.string.cashboxescommon_unified_retail_price_dialog_subtitle)
        // Both sell buttons reuse one format string and differ only in the amount. For example, a
        // minimum of 150 and a threshold of 180 give two labels from the same template.
        val buttonAgreeTextWithMinPrice = getString(
            R.string.cashboxescommon_unified_retail_price_dialog_sell_for,
            unifiedMinimumTobaccoPriceText
        )
        val buttonAgreeTextWithThresholdPrice = getString(
            R.string.cashboxescommon_unified_retail_price_dialog_sell_for,
            thresholdPriceText
        )
        val buttonCancelText = getString(R.string.cashboxescommon_cancel)
        // The accent button takes the minimum price. The threshold button has its own action id,
        // and the cancel button carries no action id.
        return Params(
            type = AlertDialogType.NEUTRAL,
            title = title,
            buttons = listOf(
                ButtonParams(
                    text = buttonAgreeTextWithMinPrice,
                    isAccent = true,
                    actionId = "SET_UNIFIED_MINIMUM_PRICE_ACTION_ID",
                    dismissOnClick = true
                ),
                ButtonParams(
                    text = buttonAgreeTextWithThresholdPrice,
                    actionId = "SET_THRESHOLD_RETAIL_PRICE_ACTION_ID",
                    dismissOnClick = true
                ),
                ButtonParams(
                    text = buttonCancelText,
                    dismissOnClick = true
                )
            ),
            message = subtitle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Params are rebuilt on every view creation, so the texts follow the current resources.
        // This step must come before the copy below, so that ADDITIONAL_PARAMS also holds them.
        requireArguments().putParcelable(PARAMS, createParams())

        // Копия аргументов передаётся диалогу как дополнительные параметры
        requireArguments().putParcelable("ADDITIONAL_PARAMS", Bundle(arguments))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
