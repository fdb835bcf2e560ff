package ru.gardetra.retail.cashboxes.ui.payment.presentation

import java.io.Serializable

import ru.gardetra.sbis.crud.sale.model.PaymentType

/**
 * Операция платежа.
 */
sealed class Operation : Serializable {

    /**
     * Операция продажи.
     * @property paymentType - способ оплаты
     */
    class Sale(val paymentType: PaymentType) : Operation()

    /**
     * Операция возврата.
     * Родительский класс.
     */
    sealed class Refund : Operation()

    /**
     * Возврат по чеку.
     */
    object RefundWithCheck : Refund()

    /**
     * Возврат без чека.
     * @property paymentType - способ возврата
     */
    class RefundWithoutCheck(val paymentType: PaymentType) : Refund()

}
