package ru.gardetra.sbis.salesimple.ui.blocks.util

import androidx.annotation.ColorInt

/**
 * Цвета текста плитки.
 */
internal data class ColorBlock(@ColorInt val textColor: Int, @ColorInt val priceColor: Int)
