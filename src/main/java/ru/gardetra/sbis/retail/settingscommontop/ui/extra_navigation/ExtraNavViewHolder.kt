/*
 * Inflates and binds one row of the navigation list. The secondary constructor inflates the row
 * layout against the parent without attaching it. bind applies the precomputed width and picks one
 * of three selector backgrounds from the item's flags. It also sets the title and forwards taps
 * together with the holder's position. Child views are looked up on first use and cached for later
 * binds.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui.extra_navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.retail.common.view.getDrawableFrom
import ru.gardetra.sbis.retail.settingscommontop.R
import ru.gardetra.sbis.retail.settingscommontop.ui.WorkplacesExtraNavItem

/**
 * ViewHolder элемента дополнительной навигации
 */
internal class ExtraNavViewHolder(
        view: View,
        private val onItemClick: (WorkplacesExtraNavItem, Int) -> Unit
): RecyclerView.ViewHolder(view) {

    /** @SelfDocumented */
    constructor(
        view: ViewGroup,
        onItemClick: (WorkplacesExtraNavItem, Int) -> Unit
    ): this(
        view = LayoutInflater.from(view.context).inflate(R.layout.retail_common_top_extra_navigation_view_item, view, false),
        onItemClick = onItemClick
    )

    /** Элемент текста зеголовка ноли */
    private val itemText by lazy {
        // The lookup throws at once if the layout lacks this id.
        view.findViewById<TextView>(R.id.settings_common_top_item_text)!!
    }
    /** Элемент селектора ноли */
    private val selector by lazy {
        view.findViewById<View>(R.id.settings_common_top_selector)!!
    }

    /** Установка данных отображения для ноли
     * @param dataModel данные для отображения
     */
    fun bind(dataModel: WorkplacesExtraNavItem) {
        // Inflating with a parent gives the row layout params, so the width from mapItemsWidth can
        // be set directly.
        itemView.layoutParams.width = dataModel.itemWidth

        // If both flags are true, the selected style is used.
        val selectorDrawable = if (dataModel.isSelected) {
            itemView.context.getDrawableFrom(R.drawable.retail_common_top_extra_navigation_view_item_master_current_selected)
        } else if (dataModel.isPreviousSelected) {
            itemView.context.getDrawableFrom(R.drawable.retail_common_top_extra_navigation_view_item_master_previous_selected)
        } else {
            itemView.context.getDrawableFrom(R.drawable.retail_common_top_extra_navigation_view_item_master_unselected)
        }
        itemText.text = itemText.context.getString(dataModel.titleRes)
        itemText.isSelected = dataModel.isSelected
        // The first row hides its selector, so the background set below is not shown there.
        selector.visibility = if (adapterPosition != 0) { View.VISIBLE } else { View.GONE }
        selector.background = selectorDrawable

        itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time. It can be
            // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
            onItemClick.invoke(dataModel, adapterPosition)
        }
    }
}
