/*
 * Cold flow of store intents built on a flow of view events. Each collect call collects the
 * upstream anew and converts events through EventToIntentCollector.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore

/**
 * flow для конвертации событий в интент.
 */
internal class EventToIntentFlow(
    private val upstream: Flow<RefusalReasonView.Event>,
    private val controller: RefusalReasonController
) : Flow<RefusalReasonStore.Intent> {

    /**
     * Nothing runs until collect is called, and upstream exceptions reach the caller.
     */
    override suspend fun collect(collector: FlowCollector<RefusalReasonStore.Intent>) {
        upstream.collect(EventToIntentCollector(collector, controller))
    }
}
