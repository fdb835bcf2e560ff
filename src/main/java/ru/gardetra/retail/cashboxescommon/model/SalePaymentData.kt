package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.design.retail_models.Amount

/**
 * Итог оплаты продажи.
 * @property remainder сдача со знаком "+"
 */
data class SalePaymentData(
    val saleUuid: UUID,
    val amount: Amount,
    val paidValue: BigDecimal,
    val remainder: BigDecimal,
    val error: Throwable?
)

/** Итог предоплаты, аванса или кредита. */
data class SalePrepaymentData(
    val saleUuid: UUID,
    val amount: Amount,
    val total: BigDecimal,
    val paidValue: BigDecimal,
    val error: Throwable?
)
