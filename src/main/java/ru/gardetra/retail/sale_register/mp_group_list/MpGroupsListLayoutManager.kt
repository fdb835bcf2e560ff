/*
 * Lays out mark-group items in a grid whose column count comes from the list's inner width, a
 * fixed column width and a divider. A global layout listener, added on attach and removed on
 * detach, recomputes the span count when the size or the column width has changed. Each child is
 * then placed by its span index, and the divider is also used as its bottom margin.
 */
package ru.gardetra.retail.sale_register.mp_group_list

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class MpGroupsListLayoutManager(
    context: Context,
    private var columnWidth: Int,
    /**
     * Ширина разделителя между пунктом меню, а также высота
     */
    private val divider: Int,
) : GridLayoutManager(context, MpGroup.defaultMpGroups.size) {

    private var lastHeight = 0
    private var lastWidth = 0
    private var recyclerView: RecyclerView? = null

    /**
     * Starts true so that the first layout with a nonzero size computes the span count.
     */
    private var isColumnWidthChanged: Boolean = true

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        recalcSpanCount()
    }

    private fun recalcSpanCount() {
        val width = width
        val height = height
        if (columnWidth > 0 && width > 0 && height > 0 && (isColumnWidthChanged || lastWidth != width || lastHeight != height)) {
            // считаем, сколько колонок с разделителями помещается по ширине
            var totalSpace = width - paddingStart - paddingEnd
            var index = 0
            // Example: inner width 500, column 100, divider 20 gives 400, 280, 160, 40, then -80,
            // so four columns fit (4·100 + 3·20 = 460).
            while (totalSpace > 0) {
                totalSpace -= columnWidth
                if (index > 0) {
                    totalSpace -= divider
                }
                if (totalSpace >= 0) {
                    index++
                }
            }
            // Keeps one column when even a single column is wider than the space.
            spanCount = max(1, index)
            requestLayout()
            isColumnWidthChanged = false
        }
        // The size is recorded even when the count is skipped, such as while the column width is
        // zero.
        lastWidth = width
        lastHeight = height
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val adapterPosition = recyclerView!!.getChildAdapterPosition(child)
        val spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, spanCount)
        // Example: span index 2, column 100, divider 20 gives a left edge at padding + 240.
        val childLeft: Int = recyclerView!!.paddingStart + spanIndex * (columnWidth + divider)
        (child.layoutParams as RecyclerView.LayoutParams).run {
            bottomMargin = divider
            child.layoutParams = this
        }

        // The right edge is set to exactly one column width, whatever width the span gives.
        super.layoutDecoratedWithMargins(child, childLeft, top, childLeft + columnWidth, bottom)
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        recyclerView = null
    }
}
