// Stand-in for the native core's event dispatch of the presto device cards (the core is not here).
package ru.gardetra.sbis.presto.g

import java.util.concurrent.CopyOnWriteArrayList

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Подписчики одного события карточки: [fire] вызывает тех, чья подписка включена.
 */
class PrestoEventCallbacks<C, V>(private val onEvent: (C, V) -> Unit) {

    private val subscriptions = CopyOnWriteArrayList<Pair<Subscription, C>>()

    val isNotEmpty: Boolean
        get() = subscriptions.isNotEmpty()

    fun subscribe(callback: C?): Subscription =
        Subscription().also { subscription -> callback?.let { subscriptions += subscription to it } }

    fun fire(value: V) {
        subscriptions.filter { it.first.isEnabled }.forEach { onEvent(it.second, value) }
    }
}
