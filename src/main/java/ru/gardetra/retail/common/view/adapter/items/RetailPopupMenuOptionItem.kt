/*
 * Adds icon and divider data to a popup menu item; the left icon's color attribute defaults to the
 * title text color.
 */
package ru.gardetra.retail.common.view.adapter.items

import ru.gardetra.sbis.design.retail.R

/**
 * Модель для элементов всплывающего меню с иконками.
 */
interface RetailPopupMenuOptionItem : BaseRetailPopupMenuItem {
    val leftIconResId: Int
    val leftIconColorAttrId: Int
        get() = R.attr.retail_fragment_title_text_color
    val rightIconResId: Int
    val showBottomDivider: Boolean
}
