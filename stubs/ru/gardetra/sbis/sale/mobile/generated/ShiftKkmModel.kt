// Stand-in for the native core's binding of the shift record returned on open and close (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Смена после открытия или закрытия.
 *
 * @property moneyInTheCash наличные в ящике: при открытии — на начало смены, при закрытии — на конец.
 */
data class ShiftKkmModel(
    val uuid: UUID,
    val number: Long,
    val openDateTime: Date,
    val closeDateTime: Date?,
    val moneyInTheCash: BigDecimal
)
