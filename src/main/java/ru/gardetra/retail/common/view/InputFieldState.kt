/*
 * Enumerates the display states of an input field, each bundling editability, focusability, bottom
 * divider visibility and an optional background drawable resource.
 */
package ru.gardetra.retail.common.view

import android.view.View
import ru.gardetra.retail.common.R

enum class InputFieldState(
    val editable: Boolean,
    val focusable: Boolean,
    val bottomDividerViewVisibility: Int,
    val mainContainerBackgroundDrawableResId: Int?
) {
    EDITABLE(
        true,
        true,
        View.VISIBLE,
        R.drawable.retail_input_field_editable_background
    ),
    READABLE(
        false,
        false,
        View.VISIBLE,
        null
    ),
    /**
     * Carries the same values as READABLE, so the two differ only by which constant is chosen.
     */
    READABLE_WITH_SINGLE_LINE_AND_ELLIPSIZE_AT_END(
        false,
        false,
        View.VISIBLE,
        null
    ),
    /**
     * ERROR stays editable but hides the divider with INVISIBLE, which keeps the divider's layout
     * space.
     */
    ERROR(
        true,
        true,
        View.INVISIBLE,
        R.drawable.retail_input_field_error_background
    )
}
