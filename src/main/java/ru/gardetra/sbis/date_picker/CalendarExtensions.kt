package ru.gardetra.sbis.date_picker

import java.util.Calendar
import java.util.Date

/** Календарь на эту дату. */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** Год календаря. */
fun Calendar.getYear(): Int = get(Calendar.YEAR)

/** Месяц календаря, с нуля. */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)
