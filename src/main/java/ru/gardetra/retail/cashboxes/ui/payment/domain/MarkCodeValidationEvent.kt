/*
 * Results that CodeMarksValidator posts to the bus, each tied to the operation it was requested
 * for: failed items, success, or a check still running.
 */
package ru.gardetra.retail.cashboxes.ui.payment.domain

import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation
import ru.gardetra.retail.cashboxescommon.model.salemobile.BasicSaleNomenclature

sealed class MarkCodeValidationEvent(val operation: Operation) {

    class InvalidMarkCodesFound(val badNomenclatures: List<BasicSaleNomenclature>, operationParams: Operation) : MarkCodeValidationEvent(operationParams) {
        /**
         * Null for an empty list. Otherwise at most two items are shown, joined by a comma and
         * newline, so A, B, C gives "A,\nB,\n...".
         */
        val nomenclaturesAsFormattedString
            get() = if (badNomenclatures.isEmpty()) null else
                badNomenclatures.joinToString(",\n", limit = 2, transform = { it.nomenclatureToString() })
    }

    class Succeess(operationParams: Operation) : MarkCodeValidationEvent(operationParams)

    class ValidationInProgress(operationParams: Operation) : MarkCodeValidationEvent(operationParams)
}
