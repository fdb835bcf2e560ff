/*
 * Builds plain and spannable text for dates and search results that the binding adapters use, and
 * registers two top-level binding adapters of its own. Date text is day.month followed by a
 * lowercase short weekday name from CalendarUtils. The colored variant wraps that same string and
 * tints only the weekday suffix. JvmName gives these top-level functions the class name
 * BindingAttributeKt on the JVM.
 */
@file:JvmName("BindingAttributeKt")

package ru.gardetra.retail.cashboxescommon.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import ru.gardetra.sbis.design.retail.R
import ru.gardetra.sbis.design.utils.CalendarUtils
import ru.gardetra.sbis.design.utils.ThemeUtil

internal fun Date.getDayOfWeekTitle(context: Context): String = GregorianCalendar(Locale.getDefault()).run {
    time = this@getDayOfWeekTitle
    // Calendar counts Sunday as 1 and Monday as 2, so subtracting one gives Monday 1 through
    // Saturday 6 and Sunday 0; Sunday is then remapped to 7 for a Monday-first index.
    val dayOfWeekId = get(Calendar.DAY_OF_WEEK) - 1
    CalendarUtils.getDayOfWeekShortName(context, if (dayOfWeekId != 0) dayOfWeekId else 7).lowercase()
}

@BindingAdapter("clickableSpan")
internal fun TextView.setClickableTextSpan(clickable: Boolean) {
    // Link spans respond to clicks only with LinkMovementMethod; false leaves whatever movement
    // method the view already has.
    if (clickable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

@BindingAdapter("highlightedText", "startHighlight", "endHighlight")
internal fun setTextWithHighlight(view: TextView, text: String, startHighlight: Int, endHighlight: Int) {
    val color = ContextCompat.getColor(
        view.context, ThemeUtil
            .getThemeColor(
                view.context,
                R.attr.retail_searched_text_background_color
            )
    )
    val span = SpannableString(text)
    span.setSpan(
        BackgroundColorSpan(color),
        if (startHighlight == -1) 0 else startHighlight,
        if (startHighlight == -1) 0 else endHighlight, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    view.setText(span, TextView.BufferType.SPANNABLE)
}

internal fun Date.toDayMonthInfo(context: Context, isHoliday: Boolean, @ColorInt workdayColor: Int, @ColorInt holidayColor: Int): Spannable {
    return SpannableString(toDayMonthInfo(context)).apply {
        val dayOfWeekTitle = this@toDayMonthInfo.getDayOfWeekTitle(context) // Будний-выходной день
        val color = if (isHoliday) holidayColor else workdayColor
        // The weekday title ends the string, so the span runs from the length minus the title's
        // length to the end and covers just the title.
        setSpan(ForegroundColorSpan(color), length - dayOfWeekTitle.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * %1$td and %1$tm both reuse the date argument and give a zero-padded day and month, e.g. 05.03,
 * followed by a space and the weekday title.
 */
internal fun Date.toDayMonthInfo(context: Context): String = String.format(Locale.getDefault(), "%1\$td.%1\$tm %2\$s",
        this,
        getDayOfWeekTitle(context))
