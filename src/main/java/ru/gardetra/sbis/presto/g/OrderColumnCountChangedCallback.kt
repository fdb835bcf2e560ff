/*
 * Abstract listener that receives a PrestoDevicesOrderColumnCount through onEvent and carries an
 * optional name, empty by default.
 */
package ru.gardetra.sbis.presto.g

/**
 * Callback for OrderColumnCountChangedEvent
 */
abstract class OrderColumnCountChangedCallback(val name: String = "") {

    fun name() : String = name

    abstract fun onEvent(event: PrestoDevicesOrderColumnCount)

    companion object
}
