/*
 * Shows every list row as a plain padded TextView whatever its view type, which is read from each
 * item's type. A SalesPoint row shows its name, with a mark in front for folders, and passes
 * clicks to the callback set through setOnItemClick. A separator row shows its text and takes no
 * clicks.
 */
package ru.gardetra.sbis.retail.sales_point_list.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.SimpleTextSeparator
import ru.gardetra.sbis.mvp.adapter.BaseTwoWayPaginationAdapter

/**
 * Адаптер списка точек продаж: папки, точки продаж и текстовые разделители.
 */
internal class SalesPointListAdapter : BaseTwoWayPaginationAdapter<BaseItem<SalesItem>>() {

    /**
     * Starts as a no-op, so rows clicked before setOnItemClick is called do nothing.
     */
    private var onItemClick: (SalesPoint) -> Unit = {}

    /** Идёт поиск по всем папкам. */
    var isSearchModeEnabled = false

    fun setOnItemClick(onItemClick: (SalesPoint) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Twelve density-independent pixels converted to device pixels: with density 2.0 the
            // padding is 24 px on each side.
            val padding = (resources.displayMetrics.density * 12).toInt()
            setPadding(padding, padding, padding, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        when (val data = getItem(position).data) {
            is SalesPoint -> {
                textView.text = if (data.isFolder) "$FOLDER_MARK${data.name}" else data.name
                textView.setOnClickListener { onItemClick(data) }
            }
            is SimpleTextSeparator -> {
                textView.text = data.text
                // Holders are reused, so a separator bound into a view that last showed a sales
                // point must drop that row's listener.
                textView.setOnClickListener(null)
            }
        }
    }

    private companion object {
        const val FOLDER_MARK = "▸ "
    }
}
