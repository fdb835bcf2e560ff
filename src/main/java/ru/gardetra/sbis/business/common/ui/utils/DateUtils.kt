package ru.gardetra.sbis.business.common.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private val TIME_REGEX = Regex("\\d{1,2}:\\d{2}")

/** Время ЧЧ:ММ в строке (первое найденное) или пустая строка. */
fun String.findTime(): String = TIME_REGEX.find(this)?.value.orEmpty()

/** Время даты, ЧЧ:ММ. */
fun Date.formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

/** Суббота или воскресенье. */
fun Date.isWeekend(): Boolean =
    Calendar.getInstance().apply { time = this@isWeekend }.get(Calendar.DAY_OF_WEEK).let {
        it == Calendar.SATURDAY || it == Calendar.SUNDAY
    }
