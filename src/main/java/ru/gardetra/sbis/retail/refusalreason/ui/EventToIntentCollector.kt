/*
 * Adapts a collector of store intents so that it accepts view events, mapping each value through
 * the controller's toIntent.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore

/**
 * Конвертер событий в интенты.
 */
internal class EventToIntentCollector<T>(
    private val downstream: FlowCollector<RefusalReasonStore.Intent>,
    private val controller: RefusalReasonController
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a RefusalReasonView.Event throws ClassCastException.
        val intent = controller.toIntent(value as RefusalReasonView.Event)
        downstream.emit(intent)
    }
}
