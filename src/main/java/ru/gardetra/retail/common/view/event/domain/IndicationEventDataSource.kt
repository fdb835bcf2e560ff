package ru.gardetra.retail.common.view.event.domain

import io.reactivex.Observable

/**
 * Источник событий [IndicationEvent] для панели предупреждений.
 */
interface IndicationEventDataSource {

    /** Текущий набор событий. */
    val eventListObservable: Observable<Set<IndicationEvent>>
}
