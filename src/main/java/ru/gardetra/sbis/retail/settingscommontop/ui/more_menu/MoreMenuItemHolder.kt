/*
 * Fills one more-menu row from a MoreMenuItem and wires its taps. The views are looked up once per
 * holder and reused on rebinds, and bind resets the icon, button and divider visibility on every
 * call, so a recycled row shows no leftovers.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui.more_menu

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.design.R

internal class MoreMenuItemHolder(itemView: View,
                                  private var onItemClick: ((MoreMenuItem) -> Unit)?,
                                  private var onHideMenu: (() -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup runs on first use and throws a NullPointerException if the layout lacks that id.
     */
    private val moreMenuItemIcon by lazy { itemView.findViewById<TextView>(ru.gardetra.sbis.retail.settingscommontop.R.id.settings_common_top_more_menu_item_icon)!! }
    private val moreMenuItemName by lazy { itemView.findViewById<TextView>(ru.gardetra.sbis.retail.settingscommontop.R.id.settings_common_top_more_menu_item_name)!! }
    private val moreMenuItemLayout by lazy { itemView.findViewById<LinearLayout>(ru.gardetra.sbis.retail.settingscommontop.R.id.settings_common_top_more_menu_item_layout)!! }
    private val moreMenuItemButton by lazy { itemView.findViewById<TextView>(ru.gardetra.sbis.retail.settingscommontop.R.id.settings_common_top_more_menu_item_button)!! }
    private val moreMenuItemDivider by lazy { itemView.findViewById<View>(ru.gardetra.sbis.retail.settingscommontop.R.id.settings_common_top_more_menu_item_divider)!! }

    fun bind(menuItem: MoreMenuItem) {
        if (menuItem.icon != null) {
            moreMenuItemIcon.visibility = View.VISIBLE
            moreMenuItemIcon.text = menuItem.icon
        }
        else {
            // INVISIBLE keeps the slot's space, so labels stay aligned with rows that show an
            // icon.
            moreMenuItemIcon.visibility = View.INVISIBLE
            moreMenuItemIcon.text = itemView.context.getString(R.string.design_mobile_icon_arrow)
        }

        moreMenuItemName.text = menuItem.nameItem

        onItemClick?.let {
            // The whole row is clickable: a tap reports this item, then closes the menu.
            moreMenuItemLayout.setOnClickListener { _ ->
                it(menuItem)
                onHideMenu?.invoke()
            }
        }

        menuItem.buttonText?.let {
            moreMenuItemButton.visibility = View.VISIBLE
            moreMenuItemButton.text = it
            // The side button only closes the menu and does not report the item.
            moreMenuItemButton.setOnClickListener {
                onHideMenu?.invoke()
            }
        } ?: run {
            // GONE removes the button from the layout, so a recycled row shows no stale button.
            moreMenuItemButton.visibility = View.GONE
        }

        moreMenuItemDivider.visibility = if (menuItem.divider) View.VISIBLE else View.GONE
    }
}
