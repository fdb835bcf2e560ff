package ru.gardetra.retail.cashboxescommon.events.navigator

/** Когда потребитель принимает событие. */
enum class EventConsumeStrategy {
    /** Всегда, в любом состоянии экрана. */
    ALWAYS
}
