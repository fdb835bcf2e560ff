/*
 * Named handler whose onEvent receives a PrestoDevicesScreenOrientation; its internal constructor
 * lets only this module subclass it.
 */
package ru.gardetra.sbis.presto.g

abstract class ScreenOrientationChangedCallback internal constructor(
    val name: String = ""
) {
    fun name() = name

    /**
     * Изменена ориентация экрана.
     */
    abstract fun onEvent(
        orientation: PrestoDevicesScreenOrientation
    )

    companion object
}
