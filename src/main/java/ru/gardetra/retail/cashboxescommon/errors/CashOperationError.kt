/*
 * Carries an error message plus a nullable visibility flag and code.
 */
package ru.gardetra.retail.cashboxescommon.errors

data class CashOperationError(
    val visible: Boolean?,
    val errorCode: Int?,
    val message: String
)
