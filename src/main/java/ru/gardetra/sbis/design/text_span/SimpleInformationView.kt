/*
 * Shows up to three string resources as one horizontally centred text. Content resolves and joins
 * the strings once, when it is built, and setData only copies that ready string into the view.
 */
package ru.gardetra.sbis.design.text_span

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * Заглушка списка: заголовок, сообщение и комментарий одним текстом.
 */
class SimpleInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setData(content: Content) {
        text = content.text
    }

    /**
     * Содержимое заглушки; 0 - нет строки.
     */
    class Content(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes commentRes: Int
    ) {
        /**
         * Zero ids are dropped before lookup. With title 0 and message and comment set, the text
         * is message, newline, comment. All zeros give an empty string.
         */
        val text: String = listOf(titleRes, messageRes, commentRes)
            .filter { it != 0 }
            .joinToString("\n") { context.getString(it) }
    }
}
