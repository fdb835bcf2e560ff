package ru.gardetra.retail.common.toolbar

import android.view.View

/**
 * Подзаголовок тулбара раздела.
 *
 * @property text текст подзаголовка.
 * @property clickAction нажатие на подзаголовок, получает нажатый view.
 */
data class Subtitle(
    val text: CharSequence,
    val clickAction: (View) -> Unit
)
