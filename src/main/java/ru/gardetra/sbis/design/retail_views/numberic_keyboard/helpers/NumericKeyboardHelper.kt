package ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers

import android.widget.EditText
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard

/**
 * Связывает [NumericKeyboard] с полем ввода: клавиши вставляют символ на место курсора,
 * стирание удаляет выделение или символ перед курсором.
 */
class NumericKeyboardHelper {

    private var inputField: EditText? = null

    fun setKeyboard(keyboard: NumericKeyboard) {
        keyboard.numericClickAction = { symbol -> insert(symbol) }
        keyboard.eraseClickAction = { erase() }
    }

    fun setInputField(editText: EditText) {
        inputField = editText
    }

    private fun insert(symbol: String) {
        val field = inputField ?: return
        val text = field.text
        val start = field.selectionStart.coerceAtLeast(0)
        val end = field.selectionEnd.coerceAtLeast(start)
        text.replace(start, end, symbol)
    }

    private fun erase() {
        val field = inputField ?: return
        val text = field.text
        val start = field.selectionStart.coerceAtLeast(0)
        val end = field.selectionEnd.coerceAtLeast(start)
        when {
            start != end -> text.delete(start, end)
            start > 0 -> text.delete(start - 1, start)
        }
    }

    /** Стереть выделение или символ перед курсором. */
    fun processBackspaceButtonClick() = erase()

    /** Очистить поле ввода. */
    fun clearValue() {
        inputField?.text?.clear()
    }
}
