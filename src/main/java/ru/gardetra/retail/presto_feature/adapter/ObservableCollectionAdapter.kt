/*
 * Shows collection items in a RecyclerView with two row kinds, checkable items and tree nodes. The
 * item's class picks a layout id, and that id picks the view holder. Each holder gets the shared
 * click listener to report its events.
 */
package ru.gardetra.retail.presto_feature.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.gardetra.retail.presto_feature.R
import ru.gardetra.retail.presto_feature.adapter.holder.SimpleCheckableItemViewHolder
import ru.gardetra.retail.presto_feature.adapter.holder.TreeItemViewHolder
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.retail.presto_feature.model.list_items.SimpleCheckableItem
import ru.gardetra.retail.presto_feature.model.list_items.TreeItem

class ObservableCollectionAdapter(
    private val clickEventListener: OnObservableCollectionItemClickEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs the read-only content property, which returns this same list rather than a copy, so
     * setContent changes show through it.
     */
    private val mutableContent: MutableList<CollectionItem> = ArrayList()

    val content: List<CollectionItem>
        get() = mutableContent

    override fun getItemCount() = content.size

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can map them straight back;
     * any other item class throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = content[position]
        return when (item) {
            is SimpleCheckableItem -> R.layout.presto_feature_simple_checkable_item
            is TreeItem -> R.layout.presto_feature_tree_item
            else -> error("Неподдерживаемый ItemViewType! Position: $position")
        }
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleCheckableItemViewHolder -> holder.bind(item = content[position] as SimpleCheckableItem)
            is TreeItemViewHolder -> holder.bind(node = content[position] as TreeItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            R.layout.presto_feature_simple_checkable_item -> SimpleCheckableItemViewHolder(parent = parent, clickEventListener= clickEventListener)
            R.layout.presto_feature_tree_item -> TreeItemViewHolder(parent = parent, clickEventListener= clickEventListener)
            else -> error("Неподдерживаемый ItemViewType! ViewType: $viewType")
        }

    /**
     * Copies the given items in, replacing the old ones; no notify call is made here, so the list
     * is redrawn only when the caller notifies the adapter.
     */
    fun setContent(items: List<CollectionItem>) {
        mutableContent.clear()
        mutableContent.addAll(items)
    }

}
