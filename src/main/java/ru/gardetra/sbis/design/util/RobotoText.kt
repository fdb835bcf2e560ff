/*
 * Wraps text in a SpannableString whose whole length carries a span with the system sans-serif
 * typeface.
 */
package ru.gardetra.sbis.design.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import ru.gardetra.sbis.design.text_span.span.CustomTypefaceSpan

/**
 * Возвращает [text], набранный шрифтом Roboto (системный sans-serif).
 */
@Suppress("UNUSED_PARAMETER")
fun asRoboto(context: Context, text: CharSequence): CharSequence =
    SpannableString(text).apply {
        // A new span and typeface are created on each call. The span covers 0 to length, so every
        // character is set in sans-serif.
        setSpan(CustomTypefaceSpan(Typeface.create("sans-serif", Typeface.NORMAL)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
