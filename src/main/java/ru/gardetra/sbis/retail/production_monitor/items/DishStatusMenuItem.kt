/*
 * Popup menu entry for one dish status that tracks whether it is selected and whether the
 * close-or-apply panel is shown.
 */
package ru.gardetra.sbis.retail.production_monitor.items

import androidx.annotation.StringRes

import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuItemWithCloseOrApplyPanel
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuSelectableItem

/**
 * The label resource defaults to the string of the wrapped status. The type id picks the
 * selectable layout that has an additional panel.
 */
internal class DishStatusMenuItem(
    val itemMenuModel: DishStatusMenuModel,
    override val isTitle: Boolean = false,
    override val stringName: String = "",
    @StringRes override val stringResId: Int = itemMenuModel.stringResId,
    override val typeId: Int = R.id.retail_popup_menu_selectable_item_with_additional_panel,
    override var isSelected: Boolean,
    override var isPanelSupported: Boolean,
    override var isApplyPanelButtonVisible: Boolean
) : RetailPopupMenuSelectableItem, RetailPopupMenuItemWithCloseOrApplyPanel
