/*
 * Converts generated device errors and generated service errors into one common ErrorDetailed.
 */
@file:JvmName("ErrorDetailedKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.devices.generic.generated.ErrorDetailed as CashboxesErrorDetailed
import ru.gardetra.service.pcs.mobile.generated.ErrorDetailed as FnsErrorDetailed

/**
 * Both overloads share the name map and differ only in their receiver; each copies the code and
 * description unchanged.
 */
fun CashboxesErrorDetailed.map(): ErrorDetailed = ErrorDetailed(
    errorCode = errorCode,
    errorDescription = errorDescription
)

fun FnsErrorDetailed.map(): ErrorDetailed = ErrorDetailed(
    errorCode = errorCode,
    errorDescription = errorDescription
)
