/*
 * Shows the nomenclature items found for a scanned code, one row per item with its name and price.
 * The caller hands over the whole list through reload, which redraws every row. Each bound row
 * passes its tap to the item's own onClick. After that, the optional onItemBound hook runs so the
 * caller can adjust the row's binding.
 */
package ru.gardetra.retail.sale_register.scanned_nomenclature.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.common.helpers.BindingListAdapter
import ru.gardetra.retail.sale_register.databinding.SaleRegisterScannedNomenclatureItemBinding

/**
 * Список номенклатур, найденных по отсканированному коду: название и цена; нажатие выбирает номенклатуру.
 */
class ScannedNomenclatureAdapter :
    RecyclerView.Adapter<ScannedNomenclatureAdapter.ViewHolder>(),
    BindingListAdapter<SaleRegisterScannedNomenclatureItemBinding> {

    private var items: List<ScannedNomenclatureVm> = emptyList()

    /**
     * Runs after the adapter has set the row's text and click listener, so anything the hook
     * changes overrides them; null means nothing extra happens.
     */
    private var onItemBound: ((SaleRegisterScannedNomenclatureItemBinding) -> Unit)? = null

    /**
     * The list is swapped whole with no diffing, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reload(items: List<ScannedNomenclatureVm>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun setOnItemBound(action: ((SaleRegisterScannedNomenclatureItemBinding) -> Unit)?) {
        onItemBound = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SaleRegisterScannedNomenclatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position always comes from RecyclerView below getItemCount, which is items.size, so
        // the index is within the list.
        val item = items[position]
        holder.binding.saleRegisterName.text = item.name
        holder.binding.saleRegisterPrice.text = item.price
        holder.binding.root.setOnClickListener { item.onClick() }
        onItemBound?.invoke(holder.binding)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: SaleRegisterScannedNomenclatureItemBinding) : RecyclerView.ViewHolder(binding.root)
}
