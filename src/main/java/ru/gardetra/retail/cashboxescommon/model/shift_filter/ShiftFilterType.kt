package ru.gardetra.retail.cashboxescommon.model.shift_filter

/**
 * Для какого списка открывается фильтр смен.
 */
enum class ShiftFilterType {
    /** Список смен: фильтр по периоду. */
    SHIFTS,
    /** Список продаж: фильтр по смене. */
    SALES
}
