/*
 * Shows each dialog item's name as a plain TextView row and runs the item's onClick when that row
 * is tapped. reload swaps the whole list.
 */
package ru.gardetra.retail.cashboxescommon.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxescommon.viewmodel.LinkAlertDialogItem

/** Список товаров диалога: наименование каждой номенклатуры, нажатие открывает её карточку. */
class LinkAlertDialogAdapter : RecyclerView.Adapter<LinkAlertDialogAdapter.ViewHolder>() {

    private var items: List<LinkAlertDialogItem> = emptyList()

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * The list is replaced wholesale and every row is redrawn; there is no diffing.
     */
    fun reload(items: List<LinkAlertDialogItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Rows are bare TextViews created in code, with no layout inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.text = items[position].name
        // The listener looks up the item by the bound position at click time.
        holder.view.setOnClickListener { items[position].onClick() }
    }

    override fun getItemCount() = items.size
}
