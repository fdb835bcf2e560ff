/*
 * Lists four payment kinds offered in a popup menu. Each entry sets only its text resource and
 * takes the simple item type id, an empty name and a non-title flag from the constructor defaults.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

/**
 * Перечисление для отображения типов платежа.
 */
enum class PaymentTypeMenuItem(
    override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
) : BaseRetailPopupMenuItem {

    PAYMENT(R.string.cashboxes_payment_type_payment_text),
    PREPAYMENT(R.string.cashboxes_payment_type_prepayment_text),
    CREDIT(R.string.cashboxes_payment_type_credit_text),
    ADVANCE(R.string.cashboxes_payment_type_advance_text)
}
