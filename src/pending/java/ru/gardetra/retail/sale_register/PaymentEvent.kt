package ru.gardetra.retail.sale_register

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.Amount
import ru.gardetra.retail.cashboxescommon.errors.CashOperationError
import ru.gardetra.retail.cashboxescommon.model.salemobile.PaymentType

/**
 * Событие оплаты продажи
 *
 * @property paidAmount оплаченная сумма
 * @property paidValue  оплачиваемое значение
 */
internal data class PaymentEvent(
    val paidAmount: Amount,
    val paidValue: BigDecimal,
    val warning: CashOperationError? = null,
    val paymentType: PaymentType? = null,
    val saleNumber: Int? = null
)
