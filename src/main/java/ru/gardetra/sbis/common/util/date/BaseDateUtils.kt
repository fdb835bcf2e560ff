package ru.gardetra.sbis.common.util.date

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.common.util.dateperiod.withoutTime

/**
 * Базовые операции с датами.
 */
object BaseDateUtils {

    /**
     * Текущие дата и время устройства.
     */
    @JvmStatic
    fun currentDate(): Date = Calendar.getInstance().time

    /**
     * Число календарных дней от [from] до [to]; отрицательное, если [to] раньше [from].
     */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Int {
        val millis = to.withoutTime().time - from.withoutTime().time
        // Rounding absorbs the hour lost or gained on a daylight saving switch.
        return Math.round(millis.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }
}
