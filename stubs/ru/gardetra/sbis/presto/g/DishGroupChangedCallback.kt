// Stand-in for the native core's binding of the callback of the event "изменилась группировка блюд монитора повара" (the core is not here).
package ru.gardetra.sbis.presto.g

/**
 * Подписчик события: изменилась группировка блюд монитора повара.
 */
abstract class DishGroupChangedCallback(val name: String = "") {

    fun name() = name

    abstract fun onEvent(value: PrestoDevicesDishGroup)

    companion object
}
