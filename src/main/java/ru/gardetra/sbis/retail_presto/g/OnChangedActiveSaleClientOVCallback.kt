/*
 * Abstract listener with an optional name (empty by default); subclasses implement onEvent to
 * receive a String.
 */
package ru.gardetra.sbis.retail_presto.g

abstract class OnChangedActiveSaleClientOVCallback(val name: String = "") {

    fun name(): String = name

    abstract fun onEvent(arg: String)

    companion object {
    }
}
