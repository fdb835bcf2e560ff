/*
 * Keeps the soft keyboard hidden while a view has focus, then puts back the input mode it saved on
 * focus gain when focus leaves.
 */
package ru.gardetra.retail.common.view.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

class LockableKeyboardFocusChangeListener(val context: Context) : View.OnFocusChangeListener {

    /**
     * Construction requires an Activity context; any other context throws ClassCastException.
     */
    private val window = (context as Activity).window
    private var softInputMode: Int = 0

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        window.setSoftInputMode(
            if (hasFocus) {
                softInputMode = window.attributes.softInputMode
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            } else {
                this.softInputMode
            }
        )
    }
}
