// Stand-in for the native core's binding of the callback of the event "изменились показываемые статусы блюд монитора повара" (the core is not here).
package ru.gardetra.sbis.presto.g

/**
 * Подписчик события: изменились показываемые статусы блюд монитора повара.
 */
abstract class DishStatusesChangedCallback(val name: String = "") {

    fun name() = name

    abstract fun onEvent(value: ArrayList<PrestoDevicesDishStatusWithState>)

    companion object
}
