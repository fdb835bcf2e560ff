package ru.gardetra.sbis.login.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Ограничение длины ввода [maxLength] символами; когда ввод обрезается по лимиту, выполняет [action].
 */
class LengthInputFilterWithAction(
    maxLength: Int,
    private val action: () -> Unit
) : InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // null - ввод принят целиком, иначе он обрезан по лимиту
        val result = super.filter(source, start, end, dest, dstart, dend)
        if (result != null) action()
        return result
    }
}
