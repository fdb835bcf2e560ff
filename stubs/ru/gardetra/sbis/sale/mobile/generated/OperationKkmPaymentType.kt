// Stand-in for the native core's binding of the cash register payment type (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Способ оплаты операции по кассе. */
enum class OperationKkmPaymentType {
    CASH,
    CASHLESS,
    INTERNET,
    QR_CODE,
    NON_FISCAL
}
