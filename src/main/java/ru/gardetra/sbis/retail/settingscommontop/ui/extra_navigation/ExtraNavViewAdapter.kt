/*
 * Shows a list of WorkplacesExtraNavItem in a RecyclerView and keeps the selection as flags inside
 * the items. The selected property reads and writes those flags. Setting it also marks the item
 * right after the selected one as previously selected, then redraws the whole list. Each row is
 * bound by ExtraNavViewHolder, which reports clicks to onItemClick.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui.extra_navigation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.retail.settingscommontop.ui.WorkplacesExtraNavItem

/**
 * Адаптер списка элеметов дополнительной навигации
 */
internal class ExtraNavViewAdapter(private val onItemClick: (WorkplacesExtraNavItem, Int) -> Unit): RecyclerView.Adapter<ExtraNavViewHolder>() {

    /** @SelfDocumented */
    override fun getItemCount() = items.size

    /** Набор списока данных для отображения */
    var items: List<WorkplacesExtraNavItem> = emptyList()

    /** Признак последнего выбранного элемента **/
    var selected: Int
        get() {
            // Scans from the start and returns the first flagged index, so if several items are
            // flagged, the earliest one wins.
            items.forEachIndexed { index, element ->
                if (element.isSelected) {
                    return index
                }
            }
            // An empty list, or a list with no flagged item, gives -1.
            return -1
        }
        set(selected) = items.forEachIndexed { index, element ->
            if (index == selected) {
                element.isSelected = true
                element.isPreviousSelected = false
            } else if (index == selected + 1) {
                element.isSelected = false
                element.isPreviousSelected = true
            } else {
                element.isSelected = false
                element.isPreviousSelected = false
            }
        }.run { notifyDataSetChanged() }

    /** @SelfDocumented */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): ExtraNavViewHolder =
        ExtraNavViewHolder(parentView, onItemClick)

    /** @SelfDocumented */
    override fun onBindViewHolder(holder: ExtraNavViewHolder, position: Int) {
        holder.bind(dataModel = items[position])
    }
}
