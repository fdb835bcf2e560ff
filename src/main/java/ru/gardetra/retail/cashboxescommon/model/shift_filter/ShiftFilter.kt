package ru.gardetra.retail.cashboxescommon.model.shift_filter

import ru.gardetra.retail.cashboxescommon.model.FilterPeriod
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Фильтр смен и продаж.
 *
 * @property period период смен.
 * @property filterShift какие смены берутся в список продаж.
 * @property currentDateShift текущая смена; null, если смена закрыта.
 * @property salePoint точка продаж рабочего места.
 */
data class ShiftFilter(
    val period: FilterPeriod = FilterPeriod.All,
    val filterShift: FilterShift = FilterShift.Current,
    val currentDateShift: DateShift? = null,
    val salePoint: SalesPoint? = null
)
