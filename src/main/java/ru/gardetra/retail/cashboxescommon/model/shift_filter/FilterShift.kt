package ru.gardetra.retail.cashboxescommon.model.shift_filter

/**
 * Какие смены берутся в список продаж.
 */
sealed class FilterShift {

    /** Текущая смена. */
    object Current : FilterShift()

    /** Все смены за период фильтра. */
    object All : FilterShift()

    /** Выбранная смена [dateShift]. */
    data class Custom(val dateShift: DateShift?) : FilterShift()
}
