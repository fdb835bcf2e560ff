/*
 * Displays a popup menu row as a checkbox and reports taps together with the item's wrapped model.
 * The secondary constructor inflates the checkbox layout. bind casts the generic item to
 * RetailPopupMenuCheckboxItem, sets the label and initial checked state from it, and installs a
 * click listener. The listener passes model.model, not the menu item itself, to
 * onSalesPointsCheck, along with whether the checkbox value is CHECKED.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuCheckboxItem
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxContent
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxValue

class RetailPopupMenuCheckboxViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onSalesPointsCheck: (model: Any, isChecked: Boolean) -> Unit
) :
    RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * Resolved lazily on the first bind and cached for later rebinds of this holder.
     */
    private val optionItemName by lazy {
        itemView.findViewById<SbisCheckboxView>(R.id.retail_option_item_name)!!
    }

    constructor(
        parent: ViewGroup,
        onSalesPointsCheck: (model: Any, isChecked: Boolean) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.retail_popup_menu_checkbox_item, parent, false),
        onSalesPointsCheck
    )

    fun bind(model: T) {
        // Throws ClassCastException if the bound item is another subtype. Afterwards the smart
        // cast gives access to isChecked and model.
        model as RetailPopupMenuCheckboxItem
        optionItemName.apply {
            this.setContent(
                SbisCheckboxContent.TextContent(
                    text = if (model.stringResId == 0) {
                        model.stringName
                    } else {
                        itemView.context.resources.getString(model.stringResId)
                    }
                )
            )
            // Resets the state on every bind so a recycled row does not keep the previous item's
            // check mark.
            isChecked = model.isChecked
            setOnClickListener {
                // Reads value when the click happens, not at bind time, so the callback gets the
                // checkbox's state at that moment.
                onSalesPointsCheck(
                    model.model,
                    value == SbisCheckboxValue.CHECKED
                )
            }
        }
    }
}
