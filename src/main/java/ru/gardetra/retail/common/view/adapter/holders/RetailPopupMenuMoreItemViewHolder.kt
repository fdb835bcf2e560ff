/*
 * Displays the trailing popup menu row with two independent actions: tapping the label invokes
 * onMoreSalesPointsClick, and tapping the apply button invokes onApplySalesPointsClick. The row
 * carries no item data; bind only wires the listeners.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.RetailShadow
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

class RetailPopupMenuMoreItemViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onApplySalesPointsClick: () -> Unit,
    private val onMoreSalesPointsClick: () -> Unit
) :
    RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * Both views are found lazily on the first bind. The !! throws if the inflated layout lacks
     * either id.
     */
    private val optionItemName by lazy {
        itemView.findViewById<TextView>(R.id.retail_option_item_name)!!
    }
    private val applyItemButton by lazy {
        itemView.findViewById<RetailShadow>(R.id.retail_apply_item_button)!!
    }

    constructor(
        parent: ViewGroup,
        onApplySalesPointsClick: () -> Unit,
        onMoreSalesPointsClick: () -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.retail_popup_menu_more_item, parent, false),
        onApplySalesPointsClick,
        onMoreSalesPointsClick
    )

    /**
     * Takes no item because the row shows fixed content, and rebinding just replaces both
     * listeners.
     */
    fun bind() {
        optionItemName.setOnClickListener {
            onMoreSalesPointsClick()
        }
        applyItemButton.setOnClickListener {
            onApplySalesPointsClick()
        }
    }
}
