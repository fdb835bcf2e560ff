package ru.gardetra.retail.cashboxescommon.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureNameAndUUID

/** Список товаров диалога: наименование каждой номенклатуры. */
class LinkAlertDialogAdapter : RecyclerView.Adapter<LinkAlertDialogAdapter.ViewHolder>() {

    private var items: List<NomenclatureNameAndUUID> = emptyList()

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    fun reload(items: List<NomenclatureNameAndUUID>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.text = items[position].name
    }

    override fun getItemCount() = items.size
}
