/*
 * Outcome of an edit: the singleton Success, or an Error wrapping its EditKkmError.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

sealed class EditKkmResult {
    object Success : EditKkmResult()

    class Error(
        val cause: EditKkmError
    ) : EditKkmResult()
}
