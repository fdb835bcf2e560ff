/*
 * Cold flow of view models derived from a flow of store states. Each collect call subscribes to
 * the upstream anew and maps states through StateToModelCollector.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore

/**
 * flow для конвертации стейта в модель.
 */
internal class StateToModelFlow(
    private val upstream: Flow<RefusalReasonStore.State>,
    private val transform: (RefusalReasonStore.State) -> RefusalReasonView.Model
) : Flow<RefusalReasonView.Model> {

    /**
     * The upstream is collected in the caller's coroutine, which suspends until the upstream
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<RefusalReasonView.Model>) {
        upstream.collect(StateToModelCollector(collector, transform))
    }
}
