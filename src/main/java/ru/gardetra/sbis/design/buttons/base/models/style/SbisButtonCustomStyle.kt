package ru.gardetra.sbis.design.buttons.base.models.style

import androidx.annotation.ColorInt

/**
 * Произвольный стиль кнопки.
 *
 * @property backgroundColor цвет фона, 0 - прозрачный.
 * @property iconStyle стиль иконки.
 */
data class SbisButtonCustomStyle(
    @ColorInt val backgroundColor: Int,
    val iconStyle: SbisButtonIconStyle
)
