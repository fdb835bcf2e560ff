// Stand-in for the native core's event bus (the core is not here): subscribers are kept in memory.
package ru.gardetra.sbis.platform.generated

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Шина событий по имени события.
 */
class EventManagerService private constructor() {

    private val callbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<EventCallback, Subscription>>>()

    /**
     * Подписывает [callback] на событие [eventType]. Подписка включена сразу.
     */
    fun addEventCallback(eventType: String, callback: EventCallback): Subscription {
        val subscription = Subscription()
        callbacks.getOrPut(eventType) { CopyOnWriteArrayList() }.add(callback to subscription)
        return subscription
    }

    /**
     * Вызывает включённых подписчиков события [eventType] в порядке подписки, в потоке вызывающего.
     */
    fun notify(eventType: String, params: HashMap<String, String>) {
        callbacks[eventType]?.forEach { (callback, subscription) ->
            if (subscription.isEnabled) callback.onEvent(eventType, HashMap(params))
        }
    }

    companion object {
        private val service = EventManagerService()

        @JvmStatic
        fun instance(): EventManagerService = service
    }
}
