/*
 * Truncates a Date to midnight of the same day.
 */
package ru.gardetra.sbis.common.util.dateperiod

import java.util.Calendar
import java.util.Date

/**
 * Та же дата с временем 00:00:00.000.
 */
fun Date.withoutTime(): Date = Calendar.getInstance().apply {
    // Calendar.getInstance uses the default time zone, so the result is local midnight, not UTC
    // midnight.
    time = this@withoutTime
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
