package ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Строка подсказки поиска дисконтной карты: номер с выделенной найденной частью и владелец.
 * Текстом в поле ввода при выборе становится номер карты.
 */
class SearchDiscountCardVm(
    val cardNumber: String?,
    val clientName: String?
) {
    var emphasizeStartIndex: Int = -1
    var emphasizeEndIndex: Int = -1

    /** Номер карты, найденная часть - жирным. */
    val emphasizedCardNumber: CharSequence
        get() {
            val number = cardNumber.orEmpty()
            if (emphasizeStartIndex < 0 || emphasizeEndIndex > number.length) return number
            return SpannableString(number).apply {
                setSpan(StyleSpan(Typeface.BOLD), emphasizeStartIndex, emphasizeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

    override fun toString(): String = cardNumber.orEmpty()
}
