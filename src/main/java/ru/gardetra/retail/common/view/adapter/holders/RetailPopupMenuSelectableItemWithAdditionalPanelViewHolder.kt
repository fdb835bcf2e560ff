/*
 * Binds a menu row that has a labelled checkbox and, optionally, a panel with close and apply
 * buttons. The model is cast to two item interfaces, so it must implement both. All views are
 * found eagerly when the holder is built. Each bind resets the checkbox state and label and sets
 * the panel's visibility. It also replaces or clears every listener, so a recycled holder never
 * keeps the callbacks of an earlier item.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuItemWithCloseOrApplyPanel
import ru.gardetra.retail.common.view.adapter.items.RetailPopupMenuSelectableItem
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxContent
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxValue

/**
 * Вью холдер для элемента меню с выбором элемента и дополнительной панелью кнопок [Применить] и [Закрыть].
 */
class RetailPopupMenuSelectableItemWithAdditionalPanelViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (T, Boolean) -> Unit,
    private val onApplyClick: () -> Unit,
    private val onCloseClick: () -> Unit
) : RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * Inflates the panel layout without attaching it, and passes the three callbacks through
     * unchanged.
     */
    constructor(
        parent: ViewGroup,
        onItemClick: (T, Boolean) -> Unit,
        onApplyClick: () -> Unit,
        onCloseClick: () -> Unit
    ) : this(
        itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.retail_popup_menu_selectable_item_with_additional_panel,
                parent,
                false
            ),
        onItemClick = onItemClick,
        onApplyClick = onApplyClick,
        onCloseClick = onCloseClick
    )

    private val context: Context
        get() = itemView.context

    /**
     * Unlike the option holder, these lookups run in the constructor, so a layout without one of
     * these ids fails as soon as the holder is created.
     */
    private val itemCheckbox: SbisCheckboxView =
        itemView.findViewById(R.id.retail_common_menu_selectable_item_checkbox)!!

    private val buttonsPanel: LinearLayout =
        itemView.findViewById(R.id.retail_common_menu_selectable_item_panel)!!

    private val applyButton: CardView =
        itemView.findViewById(R.id.retail_common_menu_selectable_item_panel_apply)!!

    private val closeButton: CardView =
        itemView.findViewById(R.id.retail_common_menu_selectable_item_panel_close)!!

    /**
     * Holds the selection copied from the last bound item; it is written only in bind.
     */
    private var isItemSelected = false

    fun bind(dataModel: T) {
        // Both casts must succeed, because the item has to implement both the selectable and the
        // panel interface.
        val selectableItem = dataModel as RetailPopupMenuSelectableItem
        val itemWithPanel = dataModel as RetailPopupMenuItemWithCloseOrApplyPanel

        isItemSelected = selectableItem.isSelected
        itemCheckbox.isChecked = isItemSelected

        // The Boolean comes from the checkbox value at click time, not from the model's
        // isSelected.
        itemCheckbox.setOnClickListener {
            onItemClick(
                dataModel,
                itemCheckbox.value == SbisCheckboxValue.CHECKED
            )
        }
        // There is no fallback text here: stringResId must be a valid string resource, or getText
        // throws.
        itemCheckbox.setContent(
            SbisCheckboxContent.TextContent(
                text = itemCheckbox.context.getText(dataModel.stringResId).toString()
            )
        )

        // INVISIBLE keeps the panel's space, so rows keep the same height whether or not the panel
        // is supported.
        buttonsPanel.visibility = if (!itemWithPanel.isPanelSupported) View.INVISIBLE else View.VISIBLE

        if (itemWithPanel.isPanelSupported) {
            closeButton.setOnClickListener {
                onCloseClick()
            }
            // For example, with isPanelSupported true and isApplyPanelButtonVisible false, the
            // panel is visible and close works, while apply is GONE and has no listener.
            applyButton.visibility = if (itemWithPanel.isApplyPanelButtonVisible) View.VISIBLE else View.GONE
            if (itemWithPanel.isApplyPanelButtonVisible) {
                applyButton.setOnClickListener {
                    onApplyClick()
                }
            } else {
                // The old listener is cleared so a hidden apply button carries no callback from a
                // previous item.
                applyButton.setOnClickListener(null)
            }
        } else {
            // With no panel support, apply is hidden and both buttons lose their listeners.
            applyButton.visibility = View.GONE
            applyButton.setOnClickListener(null)
            closeButton.setOnClickListener(null)
        }
    }
}
