package ru.gardetra.retail.sale_register.client.utils

import android.widget.EditText

import ru.gardetra.sbis.design.view.input.mask.phone.PhoneInputView
import ru.gardetra.sbis.design.view.input.text.TextInputView

/**
 * Чтобы не сбрасывать данные в редактируемых полях, устанавливаем новые значения тогда, когда изменились.
 * */
fun EditText.setTextIfChanged(textToSet: String?) {
    // Skipping an equal value avoids setText, which would re-fire text listeners and move the
    // cursor.
    if (text?.toString() != textToSet) {
        setText(textToSet)
    }
}

/**
 * Чтобы не сбрасывать данные в редактируемых полях, устанавливаем новые значения тогда, когда изменились.
 * */
fun TextInputView.setTextIfChanged(textToSet: String?) {
    // Null is treated as an empty string, so passing null to an empty field changes nothing.
    if (value != textToSet.orEmpty()) {
        value = textToSet.orEmpty()
    }
}

/**
 * Чтобы не сбрасывать данные в редактируемых полях, устанавливаем новые значения тогда, когда изменились.
 * */
fun PhoneInputView.setTextIfChanged(textToSet: String?) {
    if (value != textToSet.orEmpty()) {
        value = textToSet.orEmpty()
    }
}
