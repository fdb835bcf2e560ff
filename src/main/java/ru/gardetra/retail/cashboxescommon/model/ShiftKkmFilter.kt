package ru.gardetra.retail.cashboxescommon.model

import java.util.Date
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFilter as ControllerShiftKkmFilter

/**
 * Фильтр списка смен.
 *
 * @property query часть номера смены.
 * @property fromDate смены, открытые не раньше; null - без ограничения.
 * @property toDate смены, открытые не позже; null - без ограничения.
 */
data class ShiftKkmFilter(
    val query: String? = null,
    val fromDate: Date? = null,
    val toDate: Date? = null
)

fun ShiftKkmFilter.toControllerType(): ControllerShiftKkmFilter = ControllerShiftKkmFilter(query, fromDate, toDate)
