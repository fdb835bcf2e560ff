// Stand-in for the native core's binding of an event bus callback (the core is not here).
package ru.gardetra.sbis.platform.generated

/**
 * Получает имя события и его параметры.
 */
abstract class EventCallback {
    companion object {
    }
    abstract fun onEvent(eventType: String, params: HashMap<String, String>)
}
