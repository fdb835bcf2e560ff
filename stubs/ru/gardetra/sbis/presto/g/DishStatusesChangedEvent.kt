// Stand-in for the native core's binding of the event "изменились показываемые статусы блюд монитора повара" (the core is not here).
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие: изменились показываемые статусы блюд монитора повара. Карточка вызывает [fire] при изменении значения.
 */
open class DishStatusesChangedEvent {

    private val callbacks = PrestoEventCallbacks<DishStatusesChangedCallback, ArrayList<PrestoDevicesDishStatusWithState>> { callback, value -> callback.onEvent(value) }

    open fun hasSubscriptions(): Boolean = callbacks.isNotEmpty

    open fun subscribe(callback: DishStatusesChangedCallback?): Subscription = callbacks.subscribe(callback)

    open fun subscribeUnmanaged(callback: DishStatusesChangedCallback?) {
        callbacks.subscribe(callback)
    }

    fun fire(value: ArrayList<PrestoDevicesDishStatusWithState>) = callbacks.fire(value)

    companion object
}
