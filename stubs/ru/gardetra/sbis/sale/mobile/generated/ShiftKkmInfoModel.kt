// Stand-in for the native core's binding of the register's shift summary (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal
import java.util.UUID

/**
 * Сводка по ККТ: её текущая смена и денежный ящик.
 *
 * @property shiftUuid смена, открытая сейчас, или null.
 * @property shiftNumber номер последней смены или null, если смен не было.
 * @property cashboxOpenCount сколько раз открывали денежный ящик.
 */
data class ShiftKkmInfoModel(
    val shiftUuid: UUID?,
    val shiftNumber: Long?,
    val status: ShiftStatus,
    val moneyInTheCash: BigDecimal,
    val cashboxOpenCount: Int
)
