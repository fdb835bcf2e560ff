package ru.gardetra.sbis.business.business_chart.ui.theme

/** Цвета столбцов и линий текущего и прошлого периода. */
class ChartColorsProvider(
    val currentPeriodColumnPrimaryColor: Int,
    val currentPeriodColumnSecondaryColor: Int,
    val previousPeriodColumnPrimaryColor: Int,
    val previousPeriodColumnSecondaryColor: Int,
    val currentPeriodLineColor: Int,
    val currentPeriodAreaColor: Int,
    val previousPeriodLineColor: Int,
    val previousPeriodAreaColor: Int
)
