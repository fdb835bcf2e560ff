/*
 * Lists the review actions on calendar events, meetings and reports.
 */
package ru.gardetra.sbis.declaration.calendar.data

enum class ReviewCalendarEvent {
    EVENT_CREATED,
    MEETING_CREATED,
    REPORT_DELETED,
    REPORT_ADDED,
    REPORT_OPENED,
    REPORT_SENT
}
