package ru.gardetra.sbis.business.business_chart.ui.model.column

import androidx.annotation.ColorInt

/**
 * Столбец диаграммы: части рисуются одна поверх другой от оси, по порядку.
 *
 * @property position центр столбца по оси X.
 */
data class Column(val subColumns: List<SubColumn>, val position: Double) {

    constructor(value: Double, @ColorInt color: Int, position: Double) : this(listOf(SubColumn(value, color)), position)

    constructor(subColumns: List<SubColumn>, position: Int) : this(subColumns, position.toDouble())
}
