// Stand-in for the native core's binding of the event "изменилось наименование монитора повара" (the core is not here).
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие: изменилось наименование монитора повара. Карточка вызывает [fire] при изменении значения.
 */
open class NoteChangedPrestoDevicesMFPEvent {

    private val callbacks = PrestoEventCallbacks<NoteChangedPrestoDevicesMFPCallback, String> { callback, value -> callback.onEvent(value) }

    open fun hasSubscriptions(): Boolean = callbacks.isNotEmpty

    open fun subscribe(callback: NoteChangedPrestoDevicesMFPCallback?): Subscription = callbacks.subscribe(callback)

    open fun subscribeUnmanaged(callback: NoteChangedPrestoDevicesMFPCallback?) {
        callbacks.subscribe(callback)
    }

    fun fire(value: String) = callbacks.fire(value)

    companion object
}
