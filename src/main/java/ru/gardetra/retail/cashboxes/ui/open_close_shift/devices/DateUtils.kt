package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Полных суток от [other] до этой даты; без [other] - 0.
 */
fun Date.differenceDateOnDays(other: Date?): Int =
    if (other == null) 0 else TimeUnit.MILLISECONDS.toDays(time - other.time).toInt()

/**
 * Полных суток от [from] до [to].
 */
@JvmName("differenceDateOnDaysBetween")
fun differenceDateOnDays(to: Date, from: Date): Int = to.differenceDateOnDays(from)
