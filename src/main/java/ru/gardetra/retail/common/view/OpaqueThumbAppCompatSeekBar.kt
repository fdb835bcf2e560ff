/*
 * Seek bar that forces its thumb drawable back to full opacity after every drawable state change.
 */
package ru.gardetra.retail.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Слайдер, бегунок которого всегда непрозрачен (SeekBar делает его полупрозрачным в выключенном состоянии).
 */
class OpaqueThumbAppCompatSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Must run after super, which recomputes the drawable states; setting alpha earlier would
        // be overwritten.
        thumb?.alpha = OPAQUE
    }

    private companion object {
        /**
         * Maximum of the 0..255 drawable alpha range.
         */
        const val OPAQUE = 255
    }
}
