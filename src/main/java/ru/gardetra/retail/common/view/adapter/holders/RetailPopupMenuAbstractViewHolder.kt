/*
 * Abstract RecyclerView.ViewHolder base for popup menu rows; adds no members.
 */
package ru.gardetra.retail.common.view.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RetailPopupMenuAbstractViewHolder<ITEM_TYPE>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
}
