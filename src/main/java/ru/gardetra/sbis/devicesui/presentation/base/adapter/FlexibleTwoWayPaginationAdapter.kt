/*
 * Paginated adapter whose every row is a padded TextView built in code. itemText turns an item
 * into row text on each bind, while onItemClick is read only when a row is tapped, so replacing
 * the handler affects rows already shown.
 */
package ru.gardetra.sbis.devicesui.presentation.base.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.adapter.BaseTwoWayPaginationAdapter

/**
 * Адаптер двусторонней пагинации, строка которого - текст элемента.
 *
 * @param M тип элемента списка
 */
open class FlexibleTwoWayPaginationAdapter<M> : BaseTwoWayPaginationAdapter<M>() {

    /** Текст строки элемента. */
    var itemText: (M) -> CharSequence = { it.toString() }

    /** Обработчик клика по строке. */
    var onItemClick: ((M) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16 dp in pixels, truncated: at density 2.0 the padding is 32 px, at 1.5 it is 24 px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).apply {
            text = itemText(item)
            // Set again on every bind so a recycled row reports the item it now shows; if
            // onItemClick is null, a tap does nothing.
            setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
