/*
 * Binds a popup menu row with a name and a selection mark, following the same flow as the detailed
 * variant but without a description. The adapter supplies the selected item and a setter. The mark
 * is visible only on the non-title row equal to that item, and title rows use the disabled text
 * color. A click sets the selection before calling onItemClick.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.design.retail.R
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * [RetailPopupMenuAbstractViewHolder] c выбором
 */
class RetailPopupMenuSelectionViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (item: T) -> Unit
) : RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * requireViewById throws instead of returning null, so a layout without this id fails on first
     * access.
     */
    private val selectionItemName: TextView by lazy {
        itemView.requireViewById(ru.gardetra.retail.common.R.id.retail_selection_item_name)
    }
    private val selectionMark: View by lazy {
        itemView.requireViewById(ru.gardetra.retail.common.R.id.retail_selection_mark)
    }

    constructor(
        parent: ViewGroup,
        onItemClick: (item: T) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(ru.gardetra.retail.common.R.layout.retail_popup_menu_selection_item, parent, false),
        onItemClick
    )

    fun bind(dataModel: T, item: T?, setNewSelectedItem: (item: T?) -> Unit) {
        val context = itemView.context
        val retailItemTextColorAttr = ThemeUtil.getThemeColor(
            context,
            R.attr.retail_main_background_text_color
        )
        val retailItemDisableTextColorAttr = ThemeUtil.getThemeColor(
            context,
            R.attr.retail_main_background_disabled_text_color
        )
        // For example, a title row resolves retail_main_background_disabled_text_color and any
        // other row resolves retail_main_background_text_color.
        val color = ContextCompat.getColor(
            itemView.context,
            if (dataModel.isTitle) retailItemDisableTextColorAttr else retailItemTextColorAttr
        )

        if (dataModel.isTitle) {
            selectionMark.setVisibility(View.INVISIBLE)
        } else {
            // When item is null, no row shows the mark; equality goes through the items' equals.
            selectionMark.setVisibility(if (dataModel == item) View.VISIBLE else View.INVISIBLE)
        }
        selectionItemName.setTextColor(color)
        // Zero is never a valid resource id, so here it marks items whose text is the raw
        // stringName.
        selectionItemName.text = if (dataModel.stringResId == 0) {
            dataModel.stringName
        } else {
            itemView.context.resources.getString(dataModel.stringResId)
        }

        // The listener is set again on every bind, which replaces the previous item's listener on
        // a recycled holder.
        itemView.setOnClickListener {
            setNewSelectedItem(dataModel)
            onItemClick(dataModel)
        }
    }
}
