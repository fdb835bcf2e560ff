/*
 * Enumerates the payment methods a sale can have, with UNKNOWN as its own constant.
 */
package ru.gardetra.sbis.crud.sale.model

/**
 * Способ оплаты продажи.
 */
enum class PaymentType {
    CASH,
    CARD,
    MIXED,
    QR_CODE,
    INTERNET,
    UNKNOWN
}
