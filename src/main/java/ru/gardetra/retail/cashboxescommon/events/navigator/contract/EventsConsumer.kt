package ru.gardetra.retail.cashboxescommon.events.navigator.contract

import ru.gardetra.retail.cashboxescommon.events.navigator.EventConsumeStrategy

/**
 * Потребитель событий.
 * @property consumeEventRules стратегии по каноническому имени класса события
 */
interface EventsConsumer {

    val consumeEventRules: HashMap<String, EventConsumeStrategy>

    fun consumeEvent(event: Event)
}
