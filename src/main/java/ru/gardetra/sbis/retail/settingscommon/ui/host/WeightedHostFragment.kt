package ru.gardetra.sbis.retail.settingscommon.ui.host

import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Хост с двумя областями контента, делящими место по весам.
 */
interface WeightedHostFragment {

    /** Верхняя (в альбомной ориентации левая) область. */
    var contentView: FrameLayout?

    /** Нижняя (в альбомной ориентации правая) область. */
    var subContentView: FrameLayout?

    /** Задает веса областей [contentView] и [subContentView]. */
    fun setHoldersWeight(top: Float, bottom: Float) {
        contentView?.let { it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply { weight = top } }
        subContentView?.let { it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply { weight = bottom } }
    }
}
