package ru.gardetra.sbis.design.checkbox.models

/**
 * Содержимое рядом с флажком чекбокса.
 */
sealed class SbisCheckboxContent {

    /** Текст [text]. */
    data class TextContent(val text: String) : SbisCheckboxContent()
}
