/*
 * Builds Android text layouts for drawing centered text on a canvas: an icon at its own measured
 * width, or a label fitted into a given width and height and cut off with an ellipsis.
 * createMultiLineLayout takes the line count from the caller, or else from calculateMaxLines,
 * which uses the textHeight extension to count how many lines fit in the height. One-line boring
 * text gets a BoringLayout and everything else a StaticLayout. StaticLayout is built with the
 * builder on API 23 and later and with the constructor on older versions. No state is shared
 * between the functions.
 */
package ru.gardetra.sbis.swipeablelayout.util

import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Напоминание о наличии только одной строки в списке
 * */
internal const val SINGLE_LINE_COUNT: Int = 1

/**
 * Вычисление необходимого количества строк в заголовке
 * */
private fun calculateMaxLines(
    text: CharSequence,
    textPaint: TextPaint,
    textMeasuredWidth: Int,
    availableTextWidth: Int,
    availableTextHeight: Int
): Int {
    val maxLines = SINGLE_LINE_COUNT

    // Text is split into lines only when it is wider than the available width. The count is then
    // how many whole lines of textHeight fit in the height: a height of 100 with a line height of
    // 24 gives 4. Blank text, or text that fits, stays at one line.
    return if (text.isNotBlank() && textMeasuredWidth >= availableTextWidth) {
        availableTextHeight / textPaint.textHeight
    } else {
        maxLines
    }
}

/**
 * Размер интерлиньяж
 * */
private const val SPACING_ADD = 0.0f

/**
 * Множитель размера интерлиньяж
 * */
private const val SPACING_MULT = 1.0f

/**
 * @SelfDocumented
 */
internal fun createIconLayout(icon: CharSequence, paint: TextPaint): Layout {
    // The layout width is the icon's measured width rounded up, so the icon is laid out at its own
    // size without wrapping.
    val width = ceil(paint.measureText(icon.toString())).toInt()
    val isFiguredText = BoringLayout.isBoring(icon, paint)
    // isBoring returns null for text that BoringLayout cannot handle, such as multi-line or
    // bidirectional text, and that text goes to StaticLayout instead.
    return if (isFiguredText == null) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(icon, 0, icon.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
        } else {
            StaticLayout(
                icon,
                paint,
                width,
                Layout.Alignment.ALIGN_CENTER,
                SPACING_MULT,
                SPACING_ADD,
                true
            )
        }
    } else {
        BoringLayout.make(icon, paint, width, Layout.Alignment.ALIGN_CENTER, SPACING_MULT, SPACING_ADD, isFiguredText, true)
    }
}

/**
 * @SelfDocumented
 */
internal fun createMultiLineLayout(
    text: CharSequence,
    paint: TextPaint,
    availableWidth: Int,
    availableHeight: Int,
    linesCount: Int? = null
): Layout? {
    // A zero width or height leaves nothing to draw into, so no layout is created and callers get
    // null.
    if (availableWidth == 0 || availableHeight == 0) return null

    val isFiguredText = BoringLayout.isBoring(text, paint)
    val textMeasuredWidth = ceil(paint.measureText(text.toString())).toInt()
    // Width is capped at the available width, so short text keeps its own box: a measured 80 with
    // 200 available gives 80, while a measured 300 gives 200.
    val finalWidth = min(textMeasuredWidth, availableWidth)
    // An explicit linesCount takes precedence over the computed count.
    val finalMaxLines = linesCount ?: calculateMaxLines(text, paint, textMeasuredWidth, availableWidth, availableHeight)

    // BoringLayout is chosen only for boring text limited to one line. It ellipsizes at the end
    // when the text is wider than finalWidth.
    return if (isFiguredText != null && finalMaxLines == SINGLE_LINE_COUNT) {
        BoringLayout.make(
            text, paint, finalWidth, Layout.Alignment.ALIGN_CENTER, SPACING_MULT, SPACING_ADD,
            isFiguredText, false, TextUtils.TruncateAt.END, finalWidth
        )
    } else {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, finalWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setEllipsizedWidth(finalWidth)
                .setLineSpacing(SPACING_ADD, SPACING_MULT)
                .setMaxLines(finalMaxLines)
                .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                .build()
        } else {
            StaticLayout(
                text, 0, text.length, paint, finalWidth, Layout.Alignment.ALIGN_CENTER,
                SPACING_MULT, SPACING_ADD, false, TextUtils.TruncateAt.END, finalWidth
            )
        }
    }
}

/**
 * Высота строки текста для [TextPaint].
 * @SelfDocumented
 */
internal val TextPaint.textHeight: Int
    get() {
        with (fontMetrics) {
            // ascent is negative, so descent minus ascent is the full line height: an ascent of
            // -18.5 and a descent of 4.9 give 23.4, which rounds to 23.
            return (descent - ascent).roundToInt()
        }
    }
