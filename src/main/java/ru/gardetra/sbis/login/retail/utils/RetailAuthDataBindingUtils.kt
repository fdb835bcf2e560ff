/*
 * Data-binding adapters for the retail auth input fields. One caps an edit text's length and can
 * show a toast when the cap is hit. Two switch a field's background between a normal and an error
 * drawable depending on whether an error string is blank. Two set a left or right margin in pixels
 * from either a dimension resource or a theme attribute.
 */
package ru.gardetra.sbis.login.retail.utils

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.design_dialogs.toastcompat.SimpleToastDialog
import ru.gardetra.sbis.login.common.utils.LengthInputFilterWithAction
import ru.gardetra.sbis.login.retail.R

/**
 * Установить макимальное количество вводимых символов с действием при достижении.
 *
 * @param input поле ввода, в который установится лимит.
 * @param length максимум символов, которые можно ввсети.
 * @param msg текст, который покажется в тоасте когда достигнут лимит символов.
 */
@BindingAdapter(value = ["maxLength", "maxLengthMsg"], requireAll = false)
internal fun maxLength(input: AppCompatEditText, length: Int, msg: String?) {
    // The toast lambda captures only the application context, not the view's context.
    val context = input.context.applicationContext
    // Standard LengthFilter instances are removed and every other filter is kept; the new length
    // filter is then appended last.
    val oldFilters = input.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
    input.filters = oldFilters.plus(LengthInputFilterWithAction(length) {
        // A null or blank msg still enforces the limit, just without a toast.
        if (!msg.isNullOrBlank()) {
            SimpleToastDialog.showToast(context, msg, Toast.LENGTH_SHORT)
        }
    })
}

@Suppress("UNUSED")
@BindingAdapter("confirmationError")
internal fun AppCompatEditText.setConfirmationErrorBackground(errorStr: String?) {
    // Null, empty or whitespace-only text counts as no error and selects the normal background.
    if (errorStr.isNullOrBlank()) setBackgroundResource(R.drawable.auth_retail_ic_input_field_rectangular_confirmation_background)
    else setBackgroundResource(R.drawable.auth_retail_ic_input_field_rectangular_confirmation_error_background)
}

@Suppress("UNUSED")
@BindingAdapter("error")
internal fun View.setErrorBackground(errorStr: String?) {
    if (errorStr.isNullOrBlank()) setBackgroundResource(R.drawable.auth_retail_ic_input_field_rectangular_background)
    else setBackgroundResource(R.drawable.auth_retail_ic_input_field_rectangular_error_background)
}

@Suppress("unused")
@BindingAdapter(
    value = ["layout_marginLeft", "isLeftMarginAttrValue"],
    requireAll = false
)
internal fun setMarginLeft(view: View, @DimenRes marginResId: Int, fromTheme: Boolean = false) {
    // The cast throws ClassCastException if the parent gave the view layout params that are not
    // MarginLayoutParams.
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    if (fromTheme) {
        // With fromTheme the id is resolved as an attribute of the current theme; if the theme
        // lacks it, getDimension falls back to 0f and the margin becomes 0.
        view.context.theme.obtainStyledAttributes(
            intArrayOf(marginResId)
        ).apply {
            layoutParams.leftMargin = getDimension(0, 0f).toInt()
            recycle()
        }
    } else {
        // getDimension returns pixels as a float and toInt truncates, e.g. 12.75 becomes 12.
        layoutParams.leftMargin = view.context.resources.getDimension(marginResId).toInt()
    }
    // Assigning the params back requests a layout so the new margin takes effect.
    view.setLayoutParams(layoutParams)
}

@Suppress("unused")
@BindingAdapter(
    value = ["layout_marginRight", "isRightMarginAttrValue"],
    requireAll = false
)
/**
 * Same as setMarginLeft, but writes rightMargin.
 */
internal fun setMarginRight(view: View, @DimenRes marginResId: Int, fromTheme: Boolean = false) {
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    if (fromTheme) {
        view.context.theme.obtainStyledAttributes(
            intArrayOf(marginResId)
        ).apply {
            layoutParams.rightMargin = getDimension(0, 0f).toInt()
            recycle()
        }
    } else {
        layoutParams.rightMargin = view.context.resources.getDimension(marginResId).toInt()
    }
    view.setLayoutParams(layoutParams)
}
