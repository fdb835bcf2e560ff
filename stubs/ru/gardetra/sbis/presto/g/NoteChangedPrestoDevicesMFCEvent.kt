// Stand-in for the native core's binding of the event "изменилось наименование монитора покупателя" (the core is not here).
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие: изменилось наименование монитора покупателя. Карточка вызывает [fire] при изменении значения.
 */
open class NoteChangedPrestoDevicesMFCEvent {

    private val callbacks = PrestoEventCallbacks<NoteChangedPrestoDevicesMFCCallback, String> { callback, value -> callback.onEvent(value) }

    open fun hasSubscriptions(): Boolean = callbacks.isNotEmpty

    open fun subscribe(callback: NoteChangedPrestoDevicesMFCCallback?): Subscription = callbacks.subscribe(callback)

    open fun subscribeUnmanaged(callback: NoteChangedPrestoDevicesMFCCallback?) {
        callbacks.subscribe(callback)
    }

    fun fire(value: String) = callbacks.fire(value)

    companion object
}
