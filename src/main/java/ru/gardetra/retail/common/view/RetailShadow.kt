/*
 * Frame container whose elevation is a fixed density-independent value converted to pixels.
 */
package ru.gardetra.retail.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Контейнер кнопки, приподнятый над фоном тенью.
 */
class RetailShadow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Converts dp to px: on a density 2.0 screen, 2 dp becomes an elevation of 4 px.
        elevation = resources.displayMetrics.density * SHADOW_DP
    }

    private companion object {
        const val SHADOW_DP = 2
    }
}
