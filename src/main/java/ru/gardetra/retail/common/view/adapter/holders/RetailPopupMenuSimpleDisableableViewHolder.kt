/*
 * Binds a plain text row of a popup menu that can appear as a header or as disabled. Text color,
 * weight and background come from the item's isTitle flag. When the item implements EnableOption,
 * its isEnabled flag also applies. Only enabled rows get a click listener, which passes the item
 * to onItemClick.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.retail.common.view.inflate
import ru.gardetra.retail.common.view.retail_spinner_view.view.options.EnableOption
import ru.gardetra.sbis.design.retail.R

/**
 * Простой [RetailPopupMenuAbstractViewHolder], с возможностью задизэйблить item.
 */
class RetailPopupMenuSimpleDisableableViewHolder<T : BaseRetailPopupMenuItem>(
    itemView: View,
    private val onItemClick: (item: T) -> Unit,
) : RetailPopupMenuAbstractViewHolder<T>(itemView) {

    private val simpleItemView: TextView by lazy {
        itemView.findViewById(ru.gardetra.retail.common.R.id.retail_simple_item_name)!!
    }

    constructor(
        parent: ViewGroup,
        onItemClick: (item: T) -> Unit
    ) : this(
        parent.context.inflate(ru.gardetra.retail.common.R.layout.retail_popup_menu_simple_item, parent, false),
        onItemClick
    )

    fun bind(dataModel: T) {
        val isTitle = dataModel.isTitle
        // Items that don't implement EnableOption count as enabled: the as? cast yields null, and
        // null != false is true.
        val isEnabled = (dataModel as? EnableOption)?.isEnabled != false

        simpleItemView.apply {
            // The title check comes first, so a title row with isEnabled false still gets the
            // header color.
            val textColorRes = when {
                isTitle -> R.attr.retail_popup_text_header_color
                !isEnabled -> R.attr.retail_main_background_disabled_text_color
                else -> R.attr.retail_main_background_text_color
            }
            setTextColor(this.context.getColorFrom(textColorRes))
            // Set on every bind because a recycled view keeps the previous row's typeface.
            setTypeface(if (isTitle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            text = if (dataModel.stringResId == 0) {
                dataModel.stringName
            } else {
                context.getString(dataModel.stringResId)
            }
        }
        // Also reset on every bind so a header's background does not stay on a reused row.
        itemView.setBackgroundColor(
            itemView.context.getColorFrom(
                if (isTitle) R.attr.retail_popup_background_header_color else R.attr.retail_popup_background_color
            )
        )

        // Title rows count as enabled unless they implement EnableOption with isEnabled false, so
        // they stay clickable.
        if (isEnabled) {
            itemView.setOnClickListener { onItemClick(dataModel) }
        } else {
            // A recycled holder must not keep the listener of a previously bound enabled item
            itemView.setOnClickListener(null)
        }
    }

}
