/*
 * Abstract named listener whose onEvent receives a UUID that may be null.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

abstract class OnChangedActiveSaleOVCallback(val name: String = "") {

    fun name(): String = name

    abstract fun onEvent(arg: UUID?)

    companion object {
    }
}
