package ru.gardetra.retail.cashboxescommon.events.review

/**
 * События, после которых приложение может попросить оценку.
 */
enum class RetailReviewEvent {
    SALES_COUNT_EVENT,
    SHIFT_CLOSED_EVENT
}
