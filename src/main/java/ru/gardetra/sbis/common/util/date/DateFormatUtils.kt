package ru.gardetra.sbis.common.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Форматирование дат по шаблонам [DateFormatTemplate] в локали устройства.
 */
object DateFormatUtils {

    @JvmStatic
    fun format(date: Date, template: DateFormatTemplate): String =
        SimpleDateFormat(template.template, Locale.getDefault()).format(date)
}
