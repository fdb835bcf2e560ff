package ru.gardetra.retail.sale_register.register.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Размеры кнопок панели продажи.
 */
internal object RegisterButtonsViewUtils {

    /** Ширина видимых кнопок контейнера с их отступами. */
    fun getAllVisibleChildrenWidth(container: ViewGroup): Int =
        container.children.filter { it.visibility == View.VISIBLE }.sumOf { widthWithMargins(it) }

    /**
     * Кнопки, которые не помещаются в [freeWidth]. Кнопки [excludedIds] и [additionalWidth] места занимают всегда;
     * остальные ставятся справа налево, не поместившиеся возвращаются в порядке справа налево.
     */
    fun getOutOfBoundsChildren(
        container: ViewGroup,
        freeWidth: Int,
        excludedIds: List<Int>,
        additionalWidth: Int
    ): List<View> {
        val visible = container.children.filter { it.visibility == View.VISIBLE }.toList()
        var usedWidth = additionalWidth + visible.filter { it.id in excludedIds }.sumOf { widthWithMargins(it) }
        return visible.filter { it.id !in excludedIds }.asReversed().filter {
            usedWidth += widthWithMargins(it)
            usedWidth > freeWidth
        }
    }

    /** Ширина кнопки вместе с отступами, даже если она скрыта. */
    fun measureCardViewButton(button: View): Int {
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return button.measuredWidth + margins(button)
    }

    private fun widthWithMargins(view: View): Int =
        (if (view.width > 0) view.width else view.apply { measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED) }.measuredWidth) +
            margins(view)

    private fun margins(view: View): Int =
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0
}
