/*
 * Holds a mixed list of DayHeader, Breadcrumbs and Operation items and binds each item to one of
 * two layouts. Operations get the item layout, and both day kinds share the day layout. setItems
 * replaces the whole list and redraws every row.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxes.R

/**
 * Строки списка продаж: заголовки дней, хлебные крошки выбранного дня и операции.
 */
internal class SalesListAdapter : RecyclerView.Adapter<SalesListAdapter.Holder>() {

    private var items: List<Any> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not an Operation gets the day layout; onBindViewHolder binds only the three
     * known kinds.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is Operation) TYPE_OPERATION else TYPE_DAY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == TYPE_OPERATION) R.layout.cashboxes_sales_list_item else R.layout.cashboxes_sales_list_day_item
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is DayHeader -> {
                holder.time.text = item.date
                holder.itemView.setOnClickListener { item.clickAction() }
            }
            is Breadcrumbs -> {
                // A breadcrumb formats its date into the breadcrumbs string in the time field;
                // clicking it runs its action.
                holder.time.text = holder.itemView.context.getString(R.string.cashboxes_saleslist_breadcrumbs, item.date)
                holder.itemView.setOnClickListener { item.clickAction() }
            }
            is Operation -> {
                holder.time.text = item.time
                // label, icon, refund and amount exist only in the operation layout. findViewById
                // returns null for them on day rows, so the !! are reached only on operation rows.
                holder.label!!.text = item.multilineLabel()
                holder.icon!!.visibility = if (item.iconVisible) View.VISIBLE else View.GONE
                holder.icon.setText(item.icon)
                holder.refund!!.visibility = if (item.isRefund) View.VISIBLE else View.GONE
                // Refund amounts are shown negated: 250.00 appears as -250.00.
                holder.amount!!.text = (if (item.isRefund) item.amount.negate() else item.amount).toPlainString()
                // If clickAction is null, a click does nothing.
                holder.itemView.setOnClickListener { item.clickAction?.invoke() }
            }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.requireViewById(R.id.cashboxes_sales_item_time)
        /**
         * These fields are nullable because one Holder class serves both layouts.
         */
        val label: TextView? = view.findViewById(R.id.cashboxes_sales_item_label)
        val icon: TextView? = view.findViewById(R.id.cashboxes_sales_item_icon)
        val refund: TextView? = view.findViewById(R.id.cashboxes_sales_item_refund)
        val amount: TextView? = view.findViewById(R.id.cashboxes_sales_item_amount)
    }

    private companion object {
        const val TYPE_DAY = 0
        const val TYPE_OPERATION = 1
    }
}
