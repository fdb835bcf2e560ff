package ru.gardetra.sbis.crud.sale.model

/**
 * Операции, которые поддерживает ККТ.
 *
 * @property dateTimeSet можно ли выставить время на ККТ из приложения.
 */
data class SupportedOperationsInside(
    val sale: Boolean,
    val saleReturn: Boolean,
    val cashIncome: Boolean,
    val cashOutcome: Boolean,
    val receiptCorrection: Boolean,
    val xReport: Boolean,
    val dateTimeSet: Boolean
)
