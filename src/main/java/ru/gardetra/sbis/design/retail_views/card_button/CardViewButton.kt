/*
 * Builds a clickable card holding a horizontal, centred row: an icon text view followed by a label
 * text view, padded by a dimension resource. The label can also come from android:text in layout
 * XML. That value is read in the second init block, after the first block has built the views.
 */
package ru.gardetra.sbis.design.retail_views.card_button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import ru.gardetra.sbis.design.retail_views.R

/**
 * Кнопка-карточка: иконка слева и текст.
 */
class CardViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /** Иконка слева от текста (символ шрифта иконок). */
    val leftIconView = TextView(context)

    /** Текст кнопки. */
    val textView = TextView(context)

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so both text views
     * already exist here.
     */
    init {
        // Set explicitly so the card reacts to touches and click listeners.
        isClickable = true
        val padding = resources.getDimensionPixelSize(R.dimen.retail_views_card_button_padding)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(leftIconView)
            addView(textView)
        })
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    /**
     * Must stay after the block that adds the views, since setText writes into textView.
     */
    init {
        // Текст кнопки из разметки (android:text).
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            // getText returns null when the attribute is absent, leaving the label empty.
            getText(0)?.let(::setText)
            // The TypedArray must be recycled after reading.
            recycle()
        }
    }
}
