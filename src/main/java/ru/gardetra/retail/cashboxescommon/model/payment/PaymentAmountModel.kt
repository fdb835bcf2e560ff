/*
 * Pairs cash and cashless sums, the cashless one taken from Amount.card.
 */
package ru.gardetra.retail.cashboxescommon.model.payment

import java.math.BigDecimal
import ru.gardetra.sbis.design.retail_models.Amount

/** Суммы оплаты: наличными и безналичными. */
data class PaymentAmountModel(val cash: BigDecimal, val cashless: BigDecimal)

fun Amount.toPaymentAmountModel() = PaymentAmountModel(cash, card)
