// Stand-in for the native core's binding of the shift card (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Карточка смены.
 *
 * @property openMoneyInTheCash наличные в ящике на начало смены.
 * @property moneyInTheCash наличные в ящике сейчас, у закрытой смены — на момент закрытия.
 * @property cashboxOpenCount сколько раз за смену открывали денежный ящик.
 * @property saleSum сумма чеков прихода смены, любыми видами оплаты.
 * @property saleReturnSum сумма чеков возврата прихода смены, любыми видами оплаты.
 */
data class ShiftKkmCardModel(
    val uuid: UUID,
    val number: Long,
    val status: ShiftStatus,
    val openDateTime: Date,
    val closeDateTime: Date?,
    val openMoneyInTheCash: BigDecimal,
    val moneyInTheCash: BigDecimal,
    val depositSum: BigDecimal,
    val withdrawalSum: BigDecimal,
    val cashboxOpenCount: Int,
    val saleSum: BigDecimal = BigDecimal.ZERO,
    val saleReturnSum: BigDecimal = BigDecimal.ZERO
)
