/*
 * Wraps one ReviewCalendarEvent so it can be sent as an event object.
 */
package ru.gardetra.sbis.declaration.calendar.data

data class CalendarReviewActionEvent(
    val reviewCalendarEvent: ReviewCalendarEvent
)
