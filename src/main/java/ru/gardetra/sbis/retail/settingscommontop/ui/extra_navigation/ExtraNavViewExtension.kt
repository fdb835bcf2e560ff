/*
 * Gives each item a pixel width, computed from its measured title plus fixed paddings, and stores
 * it in itemWidth. If the total is smaller than the display width, updateItemsWidth spreads the
 * space. Items wider than an even share keep their own width, and the rest share what remains
 * equally. Both functions change the items in place and return them as a list.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui.extra_navigation

import android.graphics.Point
import android.graphics.Rect
import android.text.TextPaint

import androidx.fragment.app.FragmentActivity

import ru.gardetra.retail.common.R
import ru.gardetra.sbis.retail.settingscommontop.ui.WorkplacesExtraNavItem

/** @SelfDocumented */
fun Array<WorkplacesExtraNavItem>.mapItemsWidth(activity: FragmentActivity): List<WorkplacesExtraNavItem> {
    // вычисляем ширину для ноли, на основании размера заголовка ноли
    val innerItemWidth = activity.resources.getDimensionPixelSize(R.dimen.retail_large_padding)
    val textPadding = activity.resources.getDimensionPixelSize(R.dimen.retail_medium_padding) +
            activity.resources.getDimensionPixelSize(R.dimen.retail_small_padding)
    val textSize = activity.resources.getDimension(R.dimen.retail_medium_font_size)
    // If the window manager or display is null, the width stays 0, so the sum is never smaller and
    // the measured widths are kept.
    val displaySize = Point().run {
        activity.windowManager?.defaultDisplay?.getSize(this)
        x
    }
    val rect = Rect()
    val paint = TextPaint().apply { this.textSize = textSize }
    var fullWidth = 0
    forEach {
        val text = activity.getString(it.titleRes)
        paint.getTextBounds(text, 0, text.length, rect)
        // Each item's width is the large padding, plus the medium and small paddings, plus the
        // width of the measured text bounds.
        val itemWidth = innerItemWidth + textPadding + rect.width()
        fullWidth += itemWidth
        it.itemWidth = itemWidth
    }
    return if (fullWidth < displaySize) {
        updateItemsWidth(displaySize, this.size)
    } else {
        toList()
    }
}

private fun Array<WorkplacesExtraNavItem>.updateItemsWidth(displaySize: Int, itemCount: Int): List<WorkplacesExtraNavItem> {
    // For example, a 1000 px display with widths 100, 300, 150 and 200 gives an even share of 250.
    // The 300 item is locked, and the next call shares 700 over 3 items, so the others become 233.
    val uniformWidth = displaySize / itemCount
    var oversizeItemCount = 0
    var changedWidth = 0
    forEach {
        // Items already flagged isWidthSet are skipped, so a locked item is never counted twice.
        if (!it.isWidthSet && it.itemWidth > uniformWidth) {
            changedWidth += it.itemWidth
            oversizeItemCount++
            it.isWidthSet = true
        }
    }
    return if (oversizeItemCount != 0) {
        updateItemsWidth(displaySize - changedWidth, itemCount - oversizeItemCount)
    } else {
        // Integer division can leave a few pixels unassigned.
        forEach {
            if (!it.isWidthSet) {
                it.itemWidth = uniformWidth
            }
        }
        toList()
    }

}
