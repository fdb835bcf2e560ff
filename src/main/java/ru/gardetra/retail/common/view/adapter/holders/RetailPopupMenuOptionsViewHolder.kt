/*
 * Binds one plain popup menu row: a name, an optional left icon, an optional right icon and a
 * bottom divider. Rows marked as titles use the disabled-text colour and never show icons. The
 * model must be a RetailPopupMenuOptionItem at runtime. A tap on the right icon is routed to
 * onRightIconClick, and a tap anywhere else on the row is routed to onItemClick.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuOptionItem
import ru.gardetra.retail.common.view.setAttrTextColor
import ru.gardetra.sbis.design.retail.R
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Вью холдер для обычной опции в меню.
 */
class RetailPopupMenuOptionsViewHolder<T: BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (T) -> Unit,
    private val onRightIconClick: (T) -> Unit
): RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * Inflates the option layout with attachToRoot false, because the list attaches the row
     * itself.
     */
    constructor(
        parent: ViewGroup,
        onItemClick: (T) -> Unit,
        onRightIconClick: (T) -> Unit
    ) : this(
        itemView = LayoutInflater.from(parent.context)
            .inflate(ru.gardetra.retail.common.R.layout.retail_popup_menu_option_item,
                parent,
                false),
        onItemClick = onItemClick,
        onRightIconClick = onRightIconClick
    )

    /**
     * Each view is looked up on first use and then cached; the !! makes a missing id fail at that
     * moment.
     */
    private val optionItemName by lazy {
        itemView.findViewById<TextView>(ru.gardetra.retail.common.R.id.retail_option_item_name)!!
    }

    private val optionItemLeftIcon by lazy {
        itemView.findViewById<TextView>(ru.gardetra.retail.common.R.id.retail_option_item_left_icon)!!
    }

    private val optionItemRightIcon by lazy {
        itemView.findViewById<TextView>(ru.gardetra.retail.common.R.id.retail_option_item_right_icon)!!
    }

    private val divider by lazy {
        itemView.findViewById<View>(ru.gardetra.retail.common.R.id.retail_divider)!!
    }

    fun bind(model: T) {
        // The generic T is not enough here: any model that is not a RetailPopupMenuOptionItem
        // throws ClassCastException.
        val menuItem = model as RetailPopupMenuOptionItem
        val mediumColor = ThemeUtil.getThemeColor(itemView.context, R.attr.retail_main_background_text_color)
        val lightColor = ThemeUtil.getThemeColor(itemView.context, R.attr.retail_main_background_disabled_text_color)
        // The colour is chosen by isTitle: titles get the disabled-text attribute and options get
        // the main text attribute.
        val optionItemColor = ContextCompat.getColor(
            itemView.context,
            if (menuItem.isTitle) lightColor else mediumColor)

        optionItemName.setTextColor(optionItemColor)
        // A stringResId of 0 means there is no resource, so the literal stringName is shown
        // instead.
        optionItemName.text = if (menuItem.stringResId == 0) menuItem.stringName
        else itemView.context.resources.getString(menuItem.stringResId)

        // INVISIBLE rather than GONE keeps the icon's space in the layout, even for titles and for
        // rows without an icon.
        optionItemLeftIcon.visibility = if(menuItem.isTitle || menuItem.leftIconResId == 0) View.INVISIBLE
        else View.VISIBLE
        // The text is resolved only when the icon is shown, which avoids calling getString with
        // resource id 0.
        if (optionItemLeftIcon.visibility != View.INVISIBLE) {
            optionItemLeftIcon.text = itemView.context.resources.getString(menuItem.leftIconResId)
            optionItemLeftIcon.setAttrTextColor(menuItem.leftIconColorAttrId)
        }

        //В заголовках нет правой пиктограммы, только текст
        if (!menuItem.isTitle && menuItem.rightIconResId != 0) {
            optionItemRightIcon.visibility = View.VISIBLE
            optionItemRightIcon.text = itemView.context.resources.getString(menuItem.rightIconResId)
        } else {
            optionItemRightIcon.visibility = View.INVISIBLE
        }

        // Both listeners are replaced on every bind, so a recycled holder reports the model it is
        // currently showing.
        optionItemRightIcon.setOnClickListener {
            onRightIconClick(model)
        }

        itemView.setOnClickListener {
            onItemClick(model)
        }

        // GONE removes the divider's space entirely, unlike the icons above.
        divider.visibility = if (menuItem.showBottomDivider) View.VISIBLE else View.GONE
    }
}
