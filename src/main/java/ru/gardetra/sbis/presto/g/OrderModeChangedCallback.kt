/*
 * Abstract listener that receives a PrestoDevicesOrderMode through onEvent and carries an optional
 * name, empty by default.
 */
package ru.gardetra.sbis.presto.g

/**
 * Callback for OrderModeChangedEvent
 */
abstract class OrderModeChangedCallback(val name: String = "") {

    fun name() : String = name

    abstract fun onEvent(event: PrestoDevicesOrderMode)

    companion object
}
