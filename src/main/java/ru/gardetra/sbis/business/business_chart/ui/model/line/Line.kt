package ru.gardetra.sbis.business.business_chart.ui.model.line

import androidx.annotation.ColorInt

/**
 * Линия графика.
 *
 * @property backingLineStartIndex с этого индекса линия показывает прогноз.
 */
data class Line(
    val xValue: List<Int>,
    val yValues: List<Double>,
    val backingLineStartIndex: Int = yValues.lastIndex,
    @ColorInt val color: Int,
    @ColorInt val areaColor: Int,
    val showPrediction: Boolean = false
)
