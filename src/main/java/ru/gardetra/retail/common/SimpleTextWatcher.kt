package ru.gardetra.retail.common

import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] с пустыми реализациями: наследник переопределяет только нужные методы.
 */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) = Unit
}
