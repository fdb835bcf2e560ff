/*
 * Declares navigation for refunding credits and prepayments. It offers a dialog to pick a credit
 * refund option, and payment screens that receive an available amount and a settlement type.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import java.math.BigDecimal
import java.util.UUID

import ru.gardetra.retail.cashboxescommon.model.SettlementType

interface PartialPaymentRouter {

    fun showCreditRefundOptionsDialog(creditUUID: UUID)

    fun showCreditRefund(creditUuid: UUID, availableAmount: BigDecimal, settlementType: SettlementType)

    fun showPrepayRefund(
        prepayUuid: UUID,
        availableAmount: BigDecimal,
        settlementType: SettlementType,
        isChangeAmountAvailable: Boolean
    )
}
