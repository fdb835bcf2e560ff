package ru.gardetra.sbis.design.retail_views.input_view

import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Ставит фокус в поле ввода и, если [showKeyboard], показывает клавиатуру.
 */
fun RetailInputFieldView.requestFocusAndShowKeyboardIfNeeded(showKeyboard: Boolean) {
    editableView.requestFocus()
    if (showKeyboard) KeyboardUtils.showKeyboard(editableView)
}
