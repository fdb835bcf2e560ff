/*
 * Holds the cash and card parts of a payment and derives their total and the payment method from
 * which parts are non-zero.
 */
package ru.gardetra.sbis.design.retail_models

import java.math.BigDecimal

/**
 * Суммы оплаты наличными и картой.
 */
data class Amount(
    val cash: BigDecimal = BigDecimal.ZERO,
    val card: BigDecimal = BigDecimal.ZERO
) {
    val total: BigDecimal get() = cash + card

    /** Способ оплаты по введенным суммам. */
    val paymentMethod: PaymentMethod
        get() = when {
            // Zero is tested with signum, so 0.00 counts as zero; Amount(0, 0) yields CASH because
            // the card check comes first, and Amount(100, 50) yields MIXED.
            card.signum() == 0 -> PaymentMethod.CASH
            cash.signum() == 0 -> PaymentMethod.CARD
            else -> PaymentMethod.MIXED
        }

    fun isZero(): Boolean = total.signum() == 0
}
