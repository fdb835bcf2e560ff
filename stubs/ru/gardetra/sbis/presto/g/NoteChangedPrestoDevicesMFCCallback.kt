// Stand-in for the native core's binding of the callback of the event "изменилось наименование монитора покупателя" (the core is not here).
package ru.gardetra.sbis.presto.g

/**
 * Подписчик события: изменилось наименование монитора покупателя.
 */
abstract class NoteChangedPrestoDevicesMFCCallback(val name: String = "") {

    fun name() = name

    abstract fun onEvent(value: String)

    companion object
}
