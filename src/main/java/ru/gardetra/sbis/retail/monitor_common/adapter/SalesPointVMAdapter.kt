/*
 * Shows SalePointVM items in a RecyclerView, one data-bound sale point row per item, with the item
 * set as the row's viewModel. setItems replaces the list and redraws every row, and ViewHolder
 * keeps the binding so a recycled row can be bound again.
 */
package ru.gardetra.sbis.retail.monitor_common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.common.view.adapter.ItemsAdapter
import ru.gardetra.sbis.retail.monitor_common.databinding.MonitorCommonSalePointItemBinding
import ru.gardetra.sbis.retail.monitor_common.items.SalePointVM

/**
 * Список торговых точек монитора.
 */
class SalesPointVMAdapter : RecyclerView.Adapter<SalesPointVMAdapter.ViewHolder>(), ItemsAdapter<SalePointVM> {

    private var items: List<SalePointVM> = emptyList()

    override fun setItems(items: List<SalePointVM>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MonitorCommonSalePointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = items[position]
        // Applies the new viewModel now rather than on the next frame, so a recycled row does not
        // show its previous item while it is measured.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: MonitorCommonSalePointItemBinding) : RecyclerView.ViewHolder(binding.root)
}
