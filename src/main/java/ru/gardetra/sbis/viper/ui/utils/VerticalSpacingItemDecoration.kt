/*
 * Puts a fixed gap above every list row but the first, so space appears only between rows.
 */
package ru.gardetra.sbis.viper.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Вертикальный отступ [spacing] между строками списка.
 */
class VerticalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) get no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
    }
}
