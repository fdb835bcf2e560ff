package ru.gardetra.sbis.catalog_common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import java.math.BigDecimal

/**
 * Дробная часть числа (с разделителем) выделяется цветом [color] и размером [relativeSize]; без дробной части -
 * текст как есть.
 */
fun String.formatNumberDecimal(@ColorInt color: Int, relativeSize: Float): CharSequence {
    val separator = lastIndexOfAny(charArrayOf('.', ','))
    if (separator < 0) return this
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), separator, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(RelativeSizeSpan(relativeSize), separator, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Остаток без незначащих нулей: 20, 1.5; нет остатка - пусто. */
fun TextView.catalogNomSetNumberFormatBalance(balance: Double?) {
    text = balance?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }.orEmpty()
}
