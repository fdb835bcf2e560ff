package ru.gardetra.retail.common.toolbar

import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

/**
 * Кнопка тулбара, убранная в меню.
 * @property icon символ иконочного шрифта
 */
data class HiddenButtonAction(val text: String, val icon: String, val actionId: String) : BaseRetailPopupMenuItem {
    override val isTitle: Boolean get() = false
    override val stringName: String get() = text
    override val stringResId: Int get() = 0
    override val typeId: Int get() = R.id.retail_popup_menu_simple_type_id
}

/** Нажатие кнопки, убранной в меню тулбара. */
interface OnHiddenButtonActionClick {
    fun onToolbarHiddenButtonClick(toolbarActionId: String)
}
