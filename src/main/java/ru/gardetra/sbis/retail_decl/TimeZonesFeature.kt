package ru.gardetra.sbis.retail_decl

import java.util.TimeZone

/**
 * Часовые пояса.
 */
interface TimeZonesFeature {

    /** Название часового пояса [timeZoneName] для показа: смещение от UTC и идентификатор. */
    fun getTimeZoneTitle(timeZoneName: String): String {
        val offsetMinutes = TimeZone.getTimeZone(timeZoneName).rawOffset / 60_000
        val sign = if (offsetMinutes < 0) "-" else "+"
        return "UTC%s%02d:%02d %s".format(sign, Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60, timeZoneName)
    }
}
