/*
 * Binds a popup menu item into one row: the secondary constructor inflates the row layout, the
 * three child views are looked up lazily on first use, and bind restyles the row for title or
 * ordinary items and wires the row and close-button clicks to the callbacks given at construction.
 * Each visual property bind touches is set in both branches, so a recycled row keeps no look from
 * its previous item.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.design.retail.R

/**
 * Класс, отвечающий за отображение простого элемента всплывающего меню.
 */
class RetailPopupMenuSimpleViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (T) -> Unit,
    private val onCloseButtonClick: (() -> Unit)?
) : RetailPopupMenuAbstractViewHolder<T>(itemView) {

    /**
     * attachToRoot is false so the list, not the inflater, adds the row to parent.
     */
    constructor(
        parent: ViewGroup,
        onItemClick: (T) -> Unit,
        onCloseButtonClick: (() -> Unit)?
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(ru.gardetra.retail.common.R.layout.retail_popup_menu_simple_item, parent, false),
        onItemClick,
        onCloseButtonClick
    )

    /**
     * The !! makes a missing id throw on first access instead of yielding a null view.
     */
    private val simpleItemView: TextView by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_simple_item_name)!!
    }
    private val simpleItemBottomDivider: View by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_simple_item_bottom_divider)!!
    }
    private val closeButton: View by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_close_button)!!
    }

    fun bind(dataModel: T, showBottomDivider: Boolean) {
        val isTitle = dataModel.isTitle
        simpleItemView.setTextColor(
            getColorFrom(
                simpleItemView.context,
                if (isTitle) R.attr.retail_popup_text_header_color else R.attr.retail_main_background_text_color
            )
        )
        simpleItemView.typeface = if (isTitle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // A nonzero resource id wins over stringName; only when stringResId is 0 is stringName
        // shown as is.
        simpleItemView.text = if (dataModel.stringResId == 0) {//в dataModel могут прийти либо string, либо resId
            dataModel.stringName
        } else {
            simpleItemView.context.getString(dataModel.stringResId)
        }
        simpleItemBottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
        itemView.setBackgroundColor(
            getColorFrom(
                itemView.context,
                if (isTitle) R.attr.retail_popup_background_header_color else R.attr.retail_popup_background_color
            )
        )
        // The lambda captures dataModel, so each bind replaces the listener with one reporting the
        // item now shown.
        itemView.setOnClickListener { onItemClick(dataModel) }

        closeButton.visibility = if (dataModel.showCloseButton) View.VISIBLE else View.GONE
        // With a null onCloseButtonClick a tap on the visible button does nothing.
        closeButton.setOnClickListener { onCloseButtonClick?.invoke() }
    }
}
