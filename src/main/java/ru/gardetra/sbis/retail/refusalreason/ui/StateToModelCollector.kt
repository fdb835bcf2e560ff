/*
 * Adapts a collector of view models so that it accepts store states, mapping each value through
 * transform.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore

/**
 * Конвертер стейта в модель.
 */
internal class StateToModelCollector<T>(
    private val downstream: FlowCollector<RefusalReasonView.Model>,
    private val transform: (RefusalReasonStore.State) -> RefusalReasonView.Model
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a State throws ClassCastException before transform
        // runs.
        val model = transform(value as RefusalReasonStore.State)
        downstream.emit(model)
    }
}
