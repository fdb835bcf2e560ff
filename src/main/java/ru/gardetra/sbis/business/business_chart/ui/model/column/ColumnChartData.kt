package ru.gardetra.sbis.business.business_chart.ui.model.column

import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel

/**
 * Данные столбчатой диаграммы.
 *
 * @property chartWidth ширина диаграммы в единицах оси X.
 * @property maxMoneyFactor множитель единиц сумм на оси Y.
 * @property isAnnotationVisible показывать ли сумму над частью столбца (столбец, часть, выделен ли).
 */
data class ColumnChartData(
    val columns: List<Column>,
    val chartWidth: Double,
    val columnWidth: Double,
    val isHorizontal: Boolean = false,
    val xPositions: List<Double>,
    val xLabels: List<AxisLabel>,
    val maxMoneyFactor: Double,
    val isAnnotationVisible: (Int, Int, Boolean) -> Boolean = { _, _, _ -> true }
)
