/*
 * Shows the spinner's selected value in a TextView it builds itself, with the platform down-arrow
 * drawable at its end, and adds that view as a child when the base class asks for its layout.
 */
package ru.gardetra.retail.common.view.retail_spinner_view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Спиннер: выбранное значение со стрелкой справа.
 *
 * @see [RetailSpinnerView]
 */
open class RetailSpinnerWithArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RetailSpinnerView(context, attrs, defStyleAttr) {

    override lateinit var selectedItemView: TextView

    override fun inflateLayout() {
        selectedItemView = TextView(context).apply {
            // The zeros leave the start, top and bottom slots empty, and intrinsic bounds give the
            // arrow its own image size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0)
        }
        addView(selectedItemView)
    }
}
