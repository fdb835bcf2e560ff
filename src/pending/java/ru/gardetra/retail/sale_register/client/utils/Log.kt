/*
 * Logs a request-builder operation as one info-level Timber entry that holds its name, its chain
 * diffs and its operation data.
 */
package ru.gardetra.retail.sale_register.client.utils

import ru.gardetra.retail.sale_register.client.domain.request_builder.DiffByChainResult
import ru.gardetra.retail.sale_register.client.domain.request_builder.operation.builder.BuilderOperationData

import timber.log.Timber

internal fun logBuilderOperation(operationName: String, diffs: List<DiffByChainResult>, operationData: BuilderOperationData) {
    // trimIndent removes the shared leading spaces, so the three logged lines start flush left.
    Timber.i("""
        ClientScreenTempLogs. Operation: $operationName;
        Diffs: $diffs;
        OperationData: $operationData;
    """.trimIndent())
}
