/*
 * Named handler whose onEvent receives a PrestoDevicesSoundMode; its internal constructor lets
 * only this module subclass it.
 */
package ru.gardetra.sbis.presto.g

abstract class SoundModeChangedCallback internal constructor(
    val name: String = ""
) {
    fun name() = name

    /**
     * Изменен режим работы звуковоспроизведения.
     */
    abstract fun onEvent(
        mode: PrestoDevicesSoundMode
    )

    companion object
}
