/*
 * Registers one layout per item class through cell and uses that layout id directly as the
 * RecyclerView view type. Items of the same class therefore share recycled holders. reload
 * replaces the whole list and redraws it. Binding puts each item into the viewModel variable of
 * its layout.
 */
package ru.gardetra.sbis.base_components.adapter.vmadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.BR

/**
 * Список вью-моделей: каждый класс вью-модели показывается своей разметкой ([cell]), вью-модель попадает в
 * переменную `viewModel` ее привязки.
 */
open class ViewModelAdapter : RecyclerView.Adapter<ViewModelAdapter.Holder>() {

    /**
     * Keys are exact runtime classes with no superclass lookup, so a subclass needs its own cell.
     */
    private val layouts = mutableMapOf<Class<*>, Int>()
    private var items: List<Any> = emptyList()

    class Holder(val view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    fun cell(modelClass: Class<*>, @LayoutRes layoutId: Int) {
        layouts[modelClass] = layoutId
    }

    inline fun <reified T> cell(@LayoutRes layoutId: Int) = cell(T::class.java, layoutId)

    fun reload(items: List<Any>) {
        // The list is kept as given, not copied.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Throws IllegalStateException for an unregistered class. For example, after
     * cell<A>(R.layout.a), an A item gets the view type R.layout.a.
     */
    override fun getItemViewType(position: Int): Int =
        layouts[items[position].javaClass] ?: error("No cell for ${items[position].javaClass}")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // Разметка без привязки (без переменных) показывается как есть.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return Holder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding?.apply {
            setVariable(BR.viewModel, items[position])
            // Runs the bindings at once so a recycled view shows the new item before it is
            // measured and drawn.
            executePendingBindings()
        }
    }
}
