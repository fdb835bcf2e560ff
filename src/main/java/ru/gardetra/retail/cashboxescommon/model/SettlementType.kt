package ru.gardetra.retail.cashboxescommon.model

/**
 * Вид расчёта продажи.
 */
enum class SettlementType {
    /** Обычная продажа. */
    DEFAULT,
    /** Частичная предоплата. */
    PARTIAL_PREPAYMENT,
    /** Полная предоплата. */
    FULL_PREPAYMENT,
    /** Аванс. */
    ADVANCE_PAYMENT,
    /** Частичная оплата с передачей в кредит. */
    CREDIT_SHIPMENT_PARTIAL_PAYMENT,
    /** Передача в кредит без оплаты. */
    CREDIT_SHIPMENT_NO_PAYMENT,
    /** Оплата кредита. */
    CREDIT_PAYMENT,
    /** Полная оплата после частичной предоплаты. */
    FULL_PAYMENT_AFTER_PARTIAL
}
