// Stand-in for the native core's binding of the event "изменилась группировка блюд монитора повара" (the core is not here).
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие: изменилась группировка блюд монитора повара. Карточка вызывает [fire] при изменении значения.
 */
open class DishGroupChangedEvent {

    private val callbacks = PrestoEventCallbacks<DishGroupChangedCallback, PrestoDevicesDishGroup> { callback, value -> callback.onEvent(value) }

    open fun hasSubscriptions(): Boolean = callbacks.isNotEmpty

    open fun subscribe(callback: DishGroupChangedCallback?): Subscription = callbacks.subscribe(callback)

    open fun subscribeUnmanaged(callback: DishGroupChangedCallback?) {
        callbacks.subscribe(callback)
    }

    fun fire(value: PrestoDevicesDishGroup) = callbacks.fire(value)

    companion object
}
