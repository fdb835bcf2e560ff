/*
 * Sorts unsent-document status into four states: both unsent states report hasUnsentDocument, but
 * only the critical one is an error.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

enum class UnsentDocumentState {
    UNDEFINED, NO_UNSENT_DOCUMENTS, NOT_CRITICAL_UNSENT_DIFFERENCE_DAYS, CRITICAL_UNSENT_RANGE_DIFFERENCE_DAYS;

    val criticalUnsentDocumentError
        get() = this == CRITICAL_UNSENT_RANGE_DIFFERENCE_DAYS

    val hasUnsentDocument
        get() = this == NOT_CRITICAL_UNSENT_DIFFERENCE_DAYS || this == CRITICAL_UNSENT_RANGE_DIFFERENCE_DAYS
}
