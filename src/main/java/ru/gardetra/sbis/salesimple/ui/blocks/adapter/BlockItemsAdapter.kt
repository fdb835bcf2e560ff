/*
 * Renders the list built by the item factories. A GroupItem becomes a text row, and every other
 * item becomes a vertical tile with the name above the price. Each binding passes the bound item
 * to its own click callback, so the callbacks decide what a tap does.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Адаптер таблицы плиток: название секции во всю строку, плитка товара - название и цена.
 */
internal class BlockItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a list redraws every row; there is no diffing, so any new list is fully rebound.
     */
    var items: List<BlockItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private class GroupHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private class PriceHolder(val tile: LinearLayout, val name: TextView, val price: TextView) : RecyclerView.ViewHolder(tile)

    override fun getItemCount() = items.size

    /**
     * Only GroupItem gets the title layout; PriceItem and PhotoPriceItem both map to the tile
     * type.
     */
    override fun getItemViewType(position: Int) = if (items[position] is BlockItem.GroupItem) GROUP else PRICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == GROUP) {
            GroupHolder(TextView(parent.context))
        } else {
            val name = TextView(parent.context)
            val price = TextView(parent.context)
            // The tile is a centred vertical LinearLayout, so the price sits under the name.
            val tile = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(name)
                addView(price)
            }
            PriceHolder(tile, name, price)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BlockItem.GroupItem -> (holder as GroupHolder).title.apply {
                text = item.name
                setOnClickListener { item.onClick(item) }
            }
            is BlockItem.PriceItem -> (holder as PriceHolder).apply {
                // The tile takes its exact pixel size from the item, i.e. the tile size computed
                // for the screen.
                tile.layoutParams = RecyclerView.LayoutParams(item.width, item.height)
                name.text = item.priceName
                name.setTextColor(item.textColor)
                price.text = item.price
                price.setTextColor(item.priceColor)
                tile.setOnClickListener { item.onClick(item) }
            }
            is BlockItem.PhotoPriceItem -> Unit
        }
    }

    private companion object {
        const val GROUP = 0
        const val PRICE = 1
    }
}
