/*
 * Two-state checkbox value; SbisCheckboxView derives it from isChecked.
 */
package ru.gardetra.sbis.design.checkbox.models

/**
 * Значение чекбокса.
 */
enum class SbisCheckboxValue {
    CHECKED,
    UNCHECKED
}
