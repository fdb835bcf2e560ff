/*
 * Lists the payment-zone buttons that can be moved into the "More" popup, each linking a title
 * string to the view id of the button it replaces. Every entry is a simple, non-title popup item,
 * and its close-button flag follows hasCloseButton, which only OPEN_CASHBOX and SCAN set.
 */
package ru.gardetra.retail.sale_register.register.presentation.view

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.sale_register.R

/**
 * Тип item'а в выпадающем списке кнопки "Ещё" на экране продажи.
 */
internal enum class PaidRegisterSellButtonsItemVm(
    @StringRes private val titleRes: Int,
    private val hasCloseButton: Boolean = false,
    override val stringResId: Int = titleRes,
    override val stringName: String = "",
    override val isTitle: Boolean = false,
    override val typeId: Int = R.id.retail_popup_menu_simple_type_id,
    override val showCloseButton: Boolean = hasCloseButton,
    @IdRes val buttonLayoutId: Int
) : BaseRetailPopupMenuItem {
    /**
     * Кнопка "открытие кассы"
     */
    OPEN_CASHBOX(
        R.string.sale_register_sale_cashbox, true, buttonLayoutId = R.id.open_cashbox_button
    ),

    /**
     * Кнопка возврата средств
     */
    REFUND(
        R.string.sale_register_sale_refund, buttonLayoutId = R.id.refund_button
    ),

    /**
     * Кнопка сканирования штрихкода
     */
    SCAN(
        R.string.sale_register_scan_sale_button, true, buttonLayoutId = R.id.scan_btn
    ),

    /**
     * Кнопка удаления чека
     */
    DELETE_ALL(R.string.cashboxescommon_delete_sale_button, buttonLayoutId = R.id.trash_btn),

    /**
     * Кнопка оплаты
     */
    PAY(R.string.sale_register_payment_button_text, buttonLayoutId = R.id.pay_button);

    companion object {
        /**
         * Reverse lookup that PaidRegisterButtonsView uses to turn a hidden view id into a menu
         * item; it returns null for ids with no entry and the first match if ids repeat.
         */
        internal fun getEnumByButtonId(@IdRes buttonId: Int): PaidRegisterSellButtonsItemVm? {
            return values().firstOrNull { buttonId == it.buttonLayoutId }
        }
    }
}
