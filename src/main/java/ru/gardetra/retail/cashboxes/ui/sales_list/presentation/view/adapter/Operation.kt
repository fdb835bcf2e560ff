/*
 * Display model for one sale or refund row. Visibility flags, the icon and the goods labels are
 * fixed at construction. The error text stays observable, so its visibility follows later changes.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter

import androidx.databinding.ObservableBoolean
import ru.gardetra.retail.common.R
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.crud.sale.model.PaymentType
import java.math.BigDecimal

class Operation(
    val time: String,
    paymentType: PaymentType,
    override val amount: BigDecimal,
    val customer: String? = null,
    errorString: String?,
    val goods: List<String>,
    val searchString: String?,
    val isRefund: Boolean
) : SalesListItem {

    var clickAction: (() -> Unit)? = null

    val error = ObservableString(errorString ?: "")

    // Depends on error, so it is re-evaluated whenever the error text changes
    val errorVisible = object : ObservableBoolean(error) {
        override fun get(): Boolean {
            // A blank or whitespace-only error hides the error. A null errorString becomes empty,
            // so it is hidden too.
            return !error.get().isBlank()
        }
    }

    val customerVisible: Boolean = !(customer == null || customer.isBlank())

    /**
     * Joined with the default ", " separator.
     */
    val singleLineLabel: String = goods.joinToString()

    var icon: Int
    var iconVisible: Boolean

    init {
        // CARD shows the card icon and MIXED the inverted mixed icon. Any other type keeps that
        // icon but hides it, so icon is always assigned.
        when(paymentType) {
            PaymentType.CARD -> {
                icon = R.string.retail_mobile_icon_card
                iconVisible = true
            }
            PaymentType.MIXED -> {
                icon = R.string.retail_mobile_icon_mix_payment_inverted
                iconVisible = true
            }
            else -> {
                icon = R.string.retail_mobile_icon_mix_payment_inverted
                iconVisible = false
            }
        }
    }

    /**
     * Shows at most three goods, one per line, and adds a "..." line when there are more. For
     * example, five goods give three lines followed by "...".
     */
    fun multilineLabel(): String =
        if (goods.size > 3)
            goods.subList(0, 3).joinToString("\n") + "\n..."
        else
            goods.joinToString("\n")

}
