package ru.gardetra.sbis.design.retail_views.input_view

import androidx.annotation.DrawableRes
import ru.gardetra.sbis.design.retail.R

/**
 * Состояние поля ввода [RetailInputFieldView].
 *
 * @param editable            можно ли редактировать поле.
 * @param backgroundResId     фон поля.
 */
enum class InputFieldState(
    val editable: Boolean,
    @DrawableRes val backgroundResId: Int
) {
    EDITABLE(true, R.drawable.retail_input_field_editable_background),
    ERROR(true, R.drawable.retail_input_field_error_background)
}
