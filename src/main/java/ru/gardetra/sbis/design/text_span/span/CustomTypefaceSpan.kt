/*
 * Puts one typeface on the spanned text for both drawing and measuring, so measured widths match
 * the drawn glyphs.
 */
package ru.gardetra.sbis.design.text_span.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Спан, задающий тексту шрифт [typeface].
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
