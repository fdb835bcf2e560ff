package ru.gardetra.retail.cashboxescommon.model.salemobile

/** Вид операции на экране оплаты. */
enum class SaleType {
    SALE,
    ADVANCE,
    PARTIAL_PREPAYMENT,
    CREDIT,
    SALE_RETURN_MIXED,
    SALE_RETURN_WITHOUT_CHECK
}
