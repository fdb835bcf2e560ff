package ru.gardetra.sbis.business.business_chart.ui.model.line

import ru.gardetra.sbis.business.business_chart.ui.model.AxisLabel

/** Значение графика с подписью его деления. */
data class ChartValue(val value: Double, val axisLabel: AxisLabel)
