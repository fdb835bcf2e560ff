package ru.gardetra.sbis.business.business_chart.ui.model.column

import androidx.annotation.ColorInt

/** Часть столбца: сумма и ее цвет. */
data class SubColumn(val value: Double, @ColorInt val color: Int)
