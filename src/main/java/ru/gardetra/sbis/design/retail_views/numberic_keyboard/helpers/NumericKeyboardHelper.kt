package ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers

import android.text.InputFilter
import android.widget.EditText
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard

/**
 * Связывает [NumericKeyboard] с полем ввода: клавиши вставляют символ на место курсора,
 * стирание удаляет выделение или символ перед курсором. Поле принимает только сумму: одна запятая
 * и не больше двух знаков после неё (копейки), остальное отбрасывается.
 */
class NumericKeyboardHelper {

    private var inputField: EditText? = null

    fun setKeyboard(keyboard: NumericKeyboard) {
        keyboard.numericClickAction = { symbol -> insert(symbol) }
        keyboard.eraseClickAction = { erase() }
    }

    fun setInputField(editText: EditText) {
        inputField = editText
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val text = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            if (AMOUNT.matches(text)) null else ""
        })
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

    private companion object {
        val AMOUNT = Regex("\\d*([.,]\\d{0,2})?")
    }
}
