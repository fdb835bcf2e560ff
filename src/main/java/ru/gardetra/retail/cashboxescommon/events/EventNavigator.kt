package ru.gardetra.retail.cashboxescommon.events

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.EventsConsumer
import ru.gardetra.sbis.common.rx.RxBus

/**
 * Навигатор событий кассовых экранов.
 */
class EventNavigator @Inject constructor() {

    private val consumers = mutableListOf<EventsConsumer>()

    private var rxBus: RxBus? = null
    private var busEvents: Disposable? = null

    /** Навигатор, который передает потребителям и события шины [rxBus], пока они зарегистрированы. */
    constructor(rxBus: RxBus) : this() {
        this.rxBus = rxBus
    }

    fun registerEventsConsumer(consumer: EventsConsumer) {
        consumers.add(consumer)
        if (busEvents == null) {
            busEvents = rxBus?.subscribe(Event::class.java)?.observeOn(AndroidSchedulers.mainThread())?.subscribe(::post)
        }
    }

    fun unregisterEventsConsumer(consumer: EventsConsumer) {
        consumers.remove(consumer)
        if (consumers.isEmpty()) {
            busEvents?.dispose()
            busEvents = null
        }
    }

    /** Передать событие потребителям, у которых есть правило для его класса. */
    fun post(event: Event) {
        consumers.filter { event.javaClass.canonicalName in it.consumeEventRules }.forEach { it.consumeEvent(event) }
    }
}
