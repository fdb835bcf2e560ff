/*
 * Supplies more-menu rows to a RecyclerView. Each row is inflated from one layout and wrapped in a
 * MoreMenuItemHolder that receives both callbacks, and binding hands the holder the item at its
 * position.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui.more_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.retail.settingscommontop.R

internal class MoreMenuAdapter(private var onItemClick: ((MoreMenuItem) -> Unit)?,
                               private var hideMenu: (() -> Unit)?
) : RecyclerView.Adapter<MoreMenuItemHolder>() {

    internal var dataList: List<MoreMenuItem> = emptyList()
        set(value) {
            field = value
            // Any assignment redraws the whole list, because no per-item diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(moreMenuItemHolder: MoreMenuItemHolder, position: Int) {
        moreMenuItemHolder.bind(dataList[position])
    }

    /**
     * viewType is ignored, so every row uses the same layout; passing false leaves attaching the
     * view to RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MoreMenuItemHolder =
            MoreMenuItemHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.retail_common_top_more_menu_item,
                            viewGroup,
                            false),
                    onItemClick,
                    hideMenu
            )
}
