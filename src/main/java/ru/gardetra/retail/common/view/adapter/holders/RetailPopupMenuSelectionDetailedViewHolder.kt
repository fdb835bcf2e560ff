/*
 * Binds one popup menu row that shows a name, a description and a selection mark. On each bind the
 * adapter passes in the currently selected item and a setter, so the holder keeps no selection
 * state of its own. A click first reports the row as the new selection and then passes it to
 * onItemClick. Title rows use the disabled text color and never show the mark.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuDetailedItem
import ru.gardetra.sbis.design.retail.R
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Детальный [RetailPopupMenuAbstractViewHolder] c выбором
 */
class RetailPopupMenuSelectionDetailedViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (item: T) -> Unit
) : RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * Looked up on first access; the !! turns a missing id in the inflated layout into a
     * NullPointerException.
     */
    private val selectionMark: View by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_selection_mark)!!
    }
    private val selectionItemName: TextView by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_selection_item_name)!!
    }
    private val description: TextView by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_description)!!
    }

    constructor(
        parent: ViewGroup,
        onItemClick: (item: T) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(ru.gardetra.retail.common.R.layout.retail_popup_menu_selection_detailed_item, parent, false),
        onItemClick
    )

    fun bind(model: T, item: T?, setNewSelectedItem: (item: T?) -> Unit) {
        // Throws ClassCastException if the adapter binds any item that is not a
        // RetailPopupMenuDetailedItem.
        val castedDataModel = model as RetailPopupMenuDetailedItem
        val context = itemView.context
        val retailItemTextColorAttr = ThemeUtil.getThemeColor(
            context,
            R.attr.retail_main_background_text_color
        )
        val retailItemDisableTextColorAttr = ThemeUtil.getThemeColor(
            context,
            R.attr.retail_main_background_disabled_text_color
        )
        // The chosen theme value is passed on as a color resource id: title rows get the disabled
        // color, all other rows the normal text color.
        val color = ContextCompat.getColor(
            itemView.context,
            if (castedDataModel.isTitle) retailItemDisableTextColorAttr else retailItemTextColorAttr
        )

        if (castedDataModel.isTitle) {
            // INVISIBLE rather than GONE keeps the mark's space in the layout.
            selectionMark.setVisibility(View.INVISIBLE)
        } else {
            // Compared with equals; when item is null, no row shows the mark.
            selectionMark.setVisibility(
                if (castedDataModel == item) View.VISIBLE else View.INVISIBLE
            )
        }
        selectionItemName.setTextColor(color)
        // A resource id of 0 marks an item whose text is the literal stringName.
        selectionItemName.text = if (castedDataModel.stringResId == 0) {
            castedDataModel.stringName
        } else {
            itemView.context.resources.getString(castedDataModel.stringResId)
        }
        // There is no fallback here, so descriptionResId must be a valid string resource or
        // getString throws.
        description.text = itemView.context.resources.getString(castedDataModel.descriptionResId)
        // Title rows get this listener too; the selection setter runs before onItemClick.
        itemView.setOnClickListener {
            setNewSelectedItem(model)
            onItemClick(model)
        }
    }

}
