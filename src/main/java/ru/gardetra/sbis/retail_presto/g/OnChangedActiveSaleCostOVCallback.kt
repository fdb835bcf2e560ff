/*
 * Abstract listener with an optional name; subclasses implement onEvent to receive a Double.
 */
package ru.gardetra.sbis.retail_presto.g

abstract class OnChangedActiveSaleCostOVCallback(val name: String = "") {

    fun name(): String = name

    abstract fun onEvent(arg: Double)

    companion object {
    }
}
