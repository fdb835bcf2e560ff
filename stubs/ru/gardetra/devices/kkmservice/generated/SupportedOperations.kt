// Stand-in for the native core's KKM service binding (library sbis-app-controller): plain JVM.
package ru.gardetra.devices.kkmservice.generated

/**
 * Операции, которые поддерживает ККТ.
 */
data class SupportedOperations(
    val sale: Boolean,
    val saleReturn: Boolean,
    val cashIncome: Boolean,
    val cashOutcome: Boolean,
    val receiptCorrection: Boolean,
    val xReport: Boolean,
    val dateTimeSet: Boolean
)
