package ru.gardetra.sbis.retail_decl.cashboxes

/**
 * Показание весов.
 *
 * @property weight вес в единицах [unitByOkei]
 * @property unitByOkei код единицы по ОКЕИ, null - килограммы
 */
data class MeasuredValueInside(val weight: Double, val unitByOkei: String?)
