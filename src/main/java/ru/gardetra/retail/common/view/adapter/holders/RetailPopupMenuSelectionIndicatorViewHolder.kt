/*
 * Binds a popup menu row with text and a round indicator that shows only when the item is checked.
 * It takes no selection callback, so the checked state comes entirely from the item at bind time.
 * A click passes the item to onItemClick.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuIndicatableItem
import ru.gardetra.sbis.common.util.getCompatDrawable

/**
 * индикаторный [RetailPopupMenuAbstractViewHolder]
 */
class RetailPopupMenuSelectionIndicatorViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (item: T) -> Unit
) : RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * These lookups run in the constructor, unlike the lazy ones in sibling holders, so a missing
     * id fails as soon as the holder is created.
     */
    private val itemIndicator: TextView = itemView.findViewById(R.id.retail_common_menu_selection_indicator)!!
    private val itemText: TextView = itemView.findViewById(R.id.retail_common_menu_selection_text)!!

    constructor(
        parent: ViewGroup,
        onItemClick: (item: T) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.retail_popup_menu_selection_indicator_item, parent, false),
        onItemClick
    )

    /**
     * Возвращает [Context]
     */
    private fun getContext() = itemView.context

    /**
     * Возвращает нужный выбранный/невыбранный индикатор
     */
    @Suppress("DEPRECATION")
    private fun getItemIndicator(it: Boolean): Drawable? {
        // A null background clears an indicator that a recycled holder may still show from a
        // checked item.
        return if (it) {
            getCompatDrawable(getContext(), ru.gardetra.sbis.design.R.drawable.circle_orange_active)
        } else {
            null
        }
    }

    fun bind(dataModel: T) {
        // The cast throws ClassCastException for any item that is not a
        // RetailPopupMenuIndicatableItem.
        itemIndicator.setBackground(
            getItemIndicator((dataModel as RetailPopupMenuIndicatableItem).isChecked)
        )
        // Text comes only from stringResId; a stringResId of 0 makes getString throw
        // Resources.NotFoundException.
        itemText.text = getContext().getString(dataModel.stringResId)
        itemView.setOnClickListener { onItemClick(dataModel) }
    }

}
