package ru.gardetra.retail.cashboxes.ui.shift_filter.shift_choose.adapter

import java.math.BigDecimal

import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.ShiftListItem

/**
 * Элемент смены в списке.
 *
 * @param shiftItem элемент данных.
 * @param itemClick колбэк на нажатие.
 */
internal data class ItemShift(
    val shiftItem: ShiftListItem.StandAloneShift,
    private val itemClick: (ItemShift) -> Unit,
) {

    fun onClick() = itemClick.invoke(this)

    /**
     * A missing shift number shows as an empty string, never as "null".
     */
    fun shiftNumberAsString(): String = shiftItem.shiftNumber?.toString() ?: ""
    fun totalRevenue(): BigDecimal = shiftItem.totalRevenue
}
