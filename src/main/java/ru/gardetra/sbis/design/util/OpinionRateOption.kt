package ru.gardetra.sbis.design.util

import androidx.annotation.StringRes
import ru.gardetra.sbis.design.R

/**
 * Пункты оценки мнения.
 *
 * @property textRes название пункта.
 * @property iconRes код шрифтовой иконки пункта.
 */
enum class OpinionRateOption(@StringRes val textRes: Int, @StringRes val iconRes: Int) {
    LIKE(R.string.design_opinion_like, R.string.design_mobile_icon_like),
    DISLIKE(R.string.design_opinion_dislike, R.string.design_mobile_icon_dislike)
}
