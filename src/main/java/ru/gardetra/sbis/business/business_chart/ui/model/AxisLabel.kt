package ru.gardetra.sbis.business.business_chart.ui.model

/**
 * Подпись оси X.
 *
 * @property centered подпись стоит посередине между делениями.
 * @property innerShift длина первой части составной подписи.
 */
data class AxisLabel(
    val value: String,
    val isHighlighted: Boolean = false,
    var centered: Boolean = false,
    val innerShift: Int = 0
)
