/*
 * Named handler whose onEvent receives a Boolean show flag; its internal constructor lets only
 * this module subclass it.
 */
package ru.gardetra.sbis.presto.g

abstract class ShowPhotoChangedCallback internal constructor(
    val name: String = ""
) {
    fun name() = name

    /**
     * Событие изменения отображения фотографии.
     */
    abstract fun onEvent(
        show: Boolean
    )

    companion object
}
