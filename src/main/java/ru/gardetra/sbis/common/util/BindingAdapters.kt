package ru.gardetra.sbis.common.util

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Общие адаптеры data binding.
 */
object BindingAdapters {

    /**
     * Показывает view или скрывает ее через GONE.
     */
    @JvmStatic
    @BindingAdapter("isVisibilityOrGone")
    fun isVisibilityOrGone(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Начертание шрифта: [Typeface.NORMAL], [Typeface.BOLD], [Typeface.ITALIC] или [Typeface.BOLD_ITALIC].
     */
    @JvmStatic
    @BindingAdapter("fontStyle")
    fun setFontStyle(view: TextView, style: Int) {
        view.typeface = Typeface.create(view.typeface, style)
    }
}
