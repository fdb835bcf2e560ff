package ru.gardetra.sbis.business.business_retail.domain.shift_list

import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/**
 * Фильтр списка смен.
 *
 * @property folderId день или точка продаж, раскрытые в списке.
 */
data class ShiftListFilter(
    val period: DatePeriod,
    val folderId: String? = null
)
