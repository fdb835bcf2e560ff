package ru.gardetra.sbis.business.business_chart.ui.model.line

/**
 * Значения графика за прошлый и текущий период.
 *
 * @property predictionStartIndex последнее фактическое значение текущего периода; дальше — прогноз.
 */
data class ChartValues(
    val previousValues: List<ChartValue>,
    val currentValues: List<ChartValue>,
    val predictionStartIndex: Int
)
