package ru.gardetra.sbis.design.buttons.base.models.style

import android.content.res.ColorStateList

/**
 * Стиль иконки кнопки.
 *
 * @property iconColor цвет иконки по состояниям.
 */
data class SbisButtonIconStyle(val iconColor: ColorStateList)
