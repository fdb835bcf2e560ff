/*
 * Named handler whose onEvent receives a Boolean withAssembly flag; only this module can subclass
 * it.
 */
package ru.gardetra.sbis.presto.g

abstract class WithAssemblyChangedPrestoDevicesMFCCallback internal constructor(
    val name: String = ""
) {
    fun name() = name

    abstract fun onEvent(
        withAssembly: Boolean
    )

    companion object
}
