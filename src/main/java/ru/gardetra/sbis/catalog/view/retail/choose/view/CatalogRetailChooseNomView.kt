/*
 * A horizontal row built in code rather than inflated from a layout. The title takes the remaining
 * width, and the two columns have a fixed width with end-aligned text. highlightText rebuilds the
 * title from its current text, so it has to be called after the title is set.
 */
package ru.gardetra.sbis.catalog.view.retail.choose.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Строка позиции каталога: название и две колонки (цена и остаток, порядок задаёт привязка данных).
 */
class CatalogRetailChooseNomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val titleTextView = TextView(context)
    val firstColTextView = TextView(context)
    val secondColTextView = TextView(context)

    init {
        orientation = HORIZONTAL
        isClickable = true
        // A width of 0 with weight 1 makes the title fill whatever the two fixed columns leave.
        addView(titleTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        listOf(firstColTextView, secondColTextView).forEach {
            it.gravity = Gravity.END
            addView(it, LayoutParams(COLUMN_WIDTH, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Выделяет в названии все вхождения [searchText] без учёта регистра. */
    fun highlightText(searchText: String?) {
        val title = titleTextView.text.toString()
        // A null or blank search leaves the title unchanged.
        if (searchText.isNullOrBlank()) return
        val spannable = SpannableString(title)
        var start = title.indexOf(searchText, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(BackgroundColorSpan(Color.YELLOW), start, start + searchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the end of each match, so overlapping matches are not
            // highlighted; for example, "aa" in "aaa" marks only the first two letters.
            start = title.indexOf(searchText, start + searchText.length, ignoreCase = true)
        }
        titleTextView.text = spannable
    }

    private companion object {
        /**
         * LayoutParams takes raw values, so this width is in pixels.
         */
        const val COLUMN_WIDTH = 200
    }
}
