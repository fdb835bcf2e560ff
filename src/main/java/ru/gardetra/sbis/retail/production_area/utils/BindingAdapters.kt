/*
 * Lets layouts pass a list to a RecyclerView through an items attribute. If the adapter is missing
 * or is not a ViewModelAdapter, the call does nothing.
 */
package ru.gardetra.sbis.retail.production_area.utils

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("items")
    fun setItems(list: RecyclerView, items: List<Any>) {
        (list.adapter as? ViewModelAdapter)?.reload(items)
    }
}
