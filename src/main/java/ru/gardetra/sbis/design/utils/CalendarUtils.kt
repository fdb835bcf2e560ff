package ru.gardetra.sbis.design.utils

import android.content.Context
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Названия дней недели.
 */
object CalendarUtils {

    /** Краткое название дня недели [dayOfWeek]: 1 - понедельник, 7 - воскресенье. */
    @JvmStatic
    fun getDayOfWeekShortName(context: Context, dayOfWeek: Int): String {
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        // В Calendar воскресенье - 1, понедельник - 2.
        return DateFormatSymbols(locale).shortWeekdays[dayOfWeek % 7 + Calendar.SUNDAY]
    }
}
