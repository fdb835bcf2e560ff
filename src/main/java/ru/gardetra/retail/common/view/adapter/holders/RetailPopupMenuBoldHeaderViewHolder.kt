/*
 * Displays a popup menu header row whose label comes from a string resource or a plain string. The
 * secondary constructor inflates the row layout into the parent without attaching it, and bind
 * fills the label and sends the bound item to the click callback.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

class RetailPopupMenuBoldHeaderViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (T) -> Unit
) :
    RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * Looked up once at construction, so the layout must contain retail_option_item_name, or the
     * !! throws.
     */
    private val optionItemName: TextView = itemView.findViewById(R.id.retail_option_item_name)!!

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    constructor(
        parent: ViewGroup,
        onItemClick: (T) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.retail_popup_menu_bold_header_item, parent, false),
        onItemClick
    )

    fun bind(dataModel: T) {
        itemView.apply {
            // A resource id of 0 means no resource, since Android never assigns id 0, so
            // stringName is shown as given.
            optionItemName.text = if (dataModel.stringResId == 0) {
                dataModel.stringName
            } else {
                itemView.context.resources.getString(dataModel.stringResId)
            }
            // Replaced on each bind, so a recycled row reports the item it was last bound to.
            setOnClickListener {
                onItemClick(dataModel)
            }
        }
    }
}
