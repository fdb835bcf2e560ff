package ru.gardetra.retail.sale_register.change_merchandise.presentation.view

import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice

/**
 * Интерфейс для получения Уведомления о выборе единицы измерения
 */
internal fun interface OnMeasureUnitSelectedListener {
    /**
     * Receives the original list element, not the copy used for matching.
     */
    fun onMeasureUnitSelected(measureUnit: PacksWithPrice)
}
