/*
 * Adds a drawable divider under every list row except the last. getItemOffsets reserves the
 * divider's intrinsic height below each such row, and onDraw paints the drawable into that gap
 * across the parent's width minus its horizontal padding. Both methods skip rows without an
 * adapter position and the row at itemCount - 1.
 */
package ru.gardetra.sbis.design.list_utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Разделитель между строками списка из drawable [dividerDrawableResId]; после последней строки его нет.
 */
class SimpleDividerItemDecoration(
    context: Context,
    @DrawableRes dividerDrawableResId: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The non-null assertion makes construction throw if the drawable resource cannot be loaded.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, dividerDrawableResId)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 items, positions 0 and 1 get a bottom offset and position 2 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The divider starts at the child's bottom edge, the same gap getItemOffsets reserved.
            divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
