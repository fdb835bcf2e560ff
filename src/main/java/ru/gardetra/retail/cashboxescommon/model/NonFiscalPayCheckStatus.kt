/*
 * Outcomes of a non-fiscal pay check: success or three distinct errors.
 */
package ru.gardetra.retail.cashboxescommon.model

enum class NonFiscalPayCheckStatus {
    OK,
    ERROR_MARKED_POSITION,
    ERROR_ALCOHOL_POSITION,
    ERROR_SHIFT_24H
}
