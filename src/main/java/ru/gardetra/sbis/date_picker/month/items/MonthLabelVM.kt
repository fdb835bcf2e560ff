package ru.gardetra.sbis.date_picker.month.items

import android.graphics.Typeface
import androidx.databinding.ObservableInt

/**
 * Подпись месяца в календаре.
 *
 * @property label название месяца.
 * @param onClick действие при нажатии на подпись.
 */
class MonthLabelVM(val label: String, private val onClick: () -> Unit) {

    /** Начертание подписи (константа [Typeface]). */
    val fontStyle = ObservableInt(Typeface.NORMAL)

    fun onMonthClick() = onClick()
}
