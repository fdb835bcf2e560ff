/*
 * Delivers screen events to registered consumers by matching each event's canonical class name
 * against the keys of the consumer's rule map. Events arrive either through the bus subscription
 * made at registration or directly through post.
 */
package ru.gardetra.retail.cashboxescommon.events

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.EventsConsumer
import ru.gardetra.sbis.common.rx.RxBus

/**
 * Навигатор событий кассовых экранов: события шины доходят до зарегистрированных потребителей.
 */
class EventNavigator @Inject constructor(private val rxBus: RxBus) {

    private val consumers = mutableMapOf<EventsConsumer, Disposable>()

    fun registerEventsConsumer(consumer: EventsConsumer) {
        consumers[consumer] = rxBus.subscribe<Event>(Event::class.java)
            .filter { it.javaClass.canonicalName in consumer.consumeEventRules }
            .subscribe(consumer::consumeEvent)
    }

    fun unregisterEventsConsumer(consumer: EventsConsumer) {
        // An unregistered consumer is ignored, because remove returns null and dispose is skipped.
        consumers.remove(consumer)?.dispose()
    }

    /** Передать событие потребителям, у которых есть правило для его класса. */
    fun post(event: Event) {
        // Consumers are called synchronously on the caller's thread, bypassing the bus.
        consumers.keys.filter { event.javaClass.canonicalName in it.consumeEventRules }.forEach { it.consumeEvent(event) }
    }
}
