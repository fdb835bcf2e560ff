/*
 * Lists the four states a sale can take, from IDLE through PAY_IN_PROGRESS.
 */
package ru.gardetra.sbis.retail_presto.g

/**
 * Enum SaleState
 */
enum class SaleState {
    IDLE,
    MODIFICATION,
    RECALC,
    PAY_IN_PROGRESS
}
