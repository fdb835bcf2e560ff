package ru.gardetra.retail.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private val russianLocale = Locale("ru")

/** Дата в виде "5 марта". */
fun asDayMonth(date: Date): String = SimpleDateFormat("d MMMM", russianLocale).format(date)

/** Дата в виде "05.03.2024". */
fun Date.asDayMonthYear(): String = SimpleDateFormat("dd.MM.yyyy", russianLocale).format(this)

/** Время в виде "09:30". */
fun Date.asTime(): String = SimpleDateFormat("HH:mm", russianLocale).format(this)

/** Начало дня этой даты: 00:00:00.000. */
fun Date.clearHours(): Date = Calendar.getInstance().apply {
    time = this@clearHours
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** Конец дня этой даты: 23:59:59.999. */
fun Date.fillHours(): Date = Calendar.getInstance().apply {
    time = this@fillHours
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time

/** Число целых минут от этой даты до [other]; отрицательное, если [other] раньше. */
fun Date.minutesBetween(other: Date): Long = TimeUnit.MILLISECONDS.toMinutes(other.time - time)
