package ru.gardetra.retail.cashboxescommon.events

import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.EventsConsumer

/**
 * Навигатор событий кассовых экранов.
 */
class EventNavigator @Inject constructor() {

    private val consumers = mutableListOf<EventsConsumer>()

    fun registerEventsConsumer(consumer: EventsConsumer) {
        consumers.add(consumer)
    }

    fun unregisterEventsConsumer(consumer: EventsConsumer) {
        consumers.remove(consumer)
    }

    /** Передать событие потребителям, у которых есть правило для его класса. */
    fun post(event: Event) {
        consumers.filter { event.javaClass.canonicalName in it.consumeEventRules }.forEach { it.consumeEvent(event) }
    }
}
