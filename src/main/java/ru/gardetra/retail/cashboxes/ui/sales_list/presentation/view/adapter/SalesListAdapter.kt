package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxes.R

/**
 * Строки списка продаж.
 */
internal class SalesListAdapter : RecyclerView.Adapter<SalesListAdapter.Holder>() {

    private var items: List<Operation> = emptyList()

    fun setItems(items: List<Operation>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cashboxes_sales_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.time.text = item.time
        holder.label.text = item.multilineLabel()
        holder.icon.visibility = if (item.iconVisible) View.VISIBLE else View.GONE
        holder.icon.setText(item.icon)
        holder.amount.text = (if (item.isRefund) item.amount.negate() else item.amount).toPlainString()
        holder.itemView.setOnClickListener { item.clickAction?.invoke() }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.requireViewById(R.id.cashboxes_sales_item_time)
        val label: TextView = view.requireViewById(R.id.cashboxes_sales_item_label)
        val icon: TextView = view.requireViewById(R.id.cashboxes_sales_item_icon)
        val amount: TextView = view.requireViewById(R.id.cashboxes_sales_item_amount)
    }
}
