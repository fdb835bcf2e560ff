package ru.gardetra.retail.cashboxescommon.model

/**
 * Признак способа расчета чека.
 * @property fiscalCode код признака в фискальном документе
 */
enum class PaymentType(private val fiscalCode: Int) {
    DEFAULT(4),
    ADVANCE_PAYMENT(3),
    PARTIAL_PREPAYMENT(2),
    PARTIAL_PAYMENT(5);

    fun toFiscalPaymentType(): Int = fiscalCode
}
