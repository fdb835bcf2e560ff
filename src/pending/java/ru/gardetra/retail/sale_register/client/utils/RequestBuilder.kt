package ru.gardetra.retail.sale_register.client.utils

import ru.gardetra.retail.sale_register.client.domain.request_builder.AdditionalChainData
import ru.gardetra.retail.sale_register.client.domain.request_builder.BrokenLinkInfo
import ru.gardetra.retail.sale_register.client.domain.request_builder.DiffByChainResult
import ru.gardetra.retail.sale_register.client.domain.request_builder.ScenarioResult
import ru.gardetra.retail.sale_register.client.domain.request_builder.operation.OperationType

/**
 * В коллекции [this] устанавливает новый объект [diff], в случае, если значение с таким типом [diff] уже
 * есть в коллекции, то старое значение удалеяется
 *
 * @return [this] с актуализированными данными
 */
internal fun MutableList<AdditionalChainData>.actualizeAndReturnDataBy(diff: AdditionalChainData): MutableList<AdditionalChainData> {
    return apply {
        // Matching is by exact runtime class, so at most one entry per class remains and the new
        // value always ends up last.
        removeAll { it::class == diff::class }
        add(diff)
    }
}

/**
 * В коллекции [this] устанавливает новый объект [diff], в случае, если значение с таким типом [diff] уже
 * есть в коллекции, то старое значение удалеяется
 *
 * @return [this] с актуализированными данными
 */
internal fun MutableList<DiffByChainResult>.actualizeAndReturnDiffsBy(diff: DiffByChainResult): MutableList<DiffByChainResult> {
    return apply {
        // Same rule as for additional data: an earlier diff of the same class is replaced, never
        // kept alongside.
        removeAll { it::class == diff::class }
        add(diff)
    }
}

/** Создаёт результат сценария с ошибкой в цепи [ScenarioResult.brokenLinkInfo]*/
internal fun createErrorScenarioResult(diffs: List<DiffByChainResult>, additionalData: List<AdditionalChainData>, e: Throwable, operationType: OperationType): ScenarioResult{
    // The given lists are passed through unchanged; only brokenLinkInfo marks the failure and its
    // operation type.
    return ScenarioResult(
            diffs = diffs,
            additionalData = additionalData,
            brokenLinkInfo = BrokenLinkInfo(e, operationType)
    )
}
