/*
 * Base for clickable spans whose empty draw-state override leaves the text paint unstyled.
 */
package ru.gardetra.retail.cashboxescommon.ui.widgets

import android.text.TextPaint

/**
 * Кастомный [android.text.style.ClickableSpan]
 *
 */
abstract class ClickableSpan : android.text.style.ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // do nothing
    }
}
