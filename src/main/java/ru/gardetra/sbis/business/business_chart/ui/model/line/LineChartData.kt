package ru.gardetra.sbis.business.business_chart.ui.model.line

import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/**
 * Данные линейного графика.
 *
 * @property xPositions подписи делений оси X.
 * @property minorXPositions подписи периодов линий (прошлый, текущий).
 * @property clickableValues периоды линий в том же порядке.
 */
data class LineChartData(
    val yValues: List<Line>,
    val xValue: List<Double>,
    val xPositions: List<AxisLabel>,
    val minorXPositions: List<String>,
    val clickableValues: List<DatePeriod>,
    val unitFactor: Double,
    val hasActualData: Boolean,
    val hasPreviousData: Boolean
)
