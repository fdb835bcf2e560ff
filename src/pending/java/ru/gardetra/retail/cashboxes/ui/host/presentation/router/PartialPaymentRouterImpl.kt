/*
 * Opens refund payment screens in the side frame through SideFrameFragmentDisplayer. For both
 * credit and prepay refunds it uses PaymentFeature to create a payment fragment in
 * SALE_RETURN_MIXED mode. The refund-option dialog is shown on the child fragment manager of
 * whatever fragment sits in the side container. Both payment screens receive a SaleBasic that
 * carries only the refunded document's uuid and available amount.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import java.math.BigDecimal
import java.util.UUID

import ru.gardetra.retail.cashboxes.ui.host.presentation.router.util.SideFrameFragmentDisplayer
import ru.gardetra.retail.cashboxes.ui.refund.prepay.RefundTypeFragment
import ru.gardetra.retail.cashboxescommon.model.SettlementType
import ru.gardetra.retail.cashboxescommon.model.sales.SaleBasic
import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature
import ru.gardetra.retail.cashboxescommon.payment.PaymentMode
import ru.gardetra.sbis.crud.sale.model.PaymentType

internal class PartialPaymentRouterImpl(
    private val sideFrameFragmentDisplayer: SideFrameFragmentDisplayer,
    private val paymentFeature: PaymentFeature
) : PartialPaymentRouter{

    /**
     * Only uuid and amount vary; every other field is fixed to an empty list, null, zero or a
     * default enum value. The real settlement type travels separately as a paymentFragment
     * argument rather than inside this object.
     */
    private fun createSaleBasicForPrepayOrCreditRefund(uuid: UUID, amount: BigDecimal): SaleBasic {
        return SaleBasic(
            uuid = uuid,
            regNumber = "",
            pointUuid = 0,
            amount = amount,
            saleFragmentId = null,
            specifiedCostAmount = null,
            erroredSyncEvent = null,
            amountWithoutDiscount = null,
            complects = emptyList(),
            modificationsUuid = null,
            money = null,
            startDate = null,
            paymentType = PaymentType.UNKNOWN,
            settlementType = SettlementType.DEFAULT,
            deliveryDocumentType = null,
            deliveryStatus = null,
            accountingSale = null,
            fiscalInfo = emptyList(),
        )
    }

    override fun showCreditRefund(
        creditUuid: UUID,
        availableAmount: BigDecimal,
        settlementType: SettlementType
    ) {
        // Both refund methods show their fragment under the same "PaymentFragment" tag. Credit
        // refunds always pass true for isChangeAmountAvailable, while showPrepayRefund lets the
        // caller decide.
        sideFrameFragmentDisplayer.showFragmentInSideFrame("PaymentFragment") {
            paymentFeature.paymentFragment(
                saleBasic = createSaleBasicForPrepayOrCreditRefund(creditUuid, availableAmount),
                card = null,
                errorFiscalInfo = null,
                orderCredentialsForUpdating = -1,
                selectedPaymentIds = emptyList(),
                mode = PaymentMode.SALE_RETURN_MIXED,
                settlementType = settlementType,
                isChangeAmountAvailable = true,
            )
        }
    }

    override fun showCreditRefundOptionsDialog(creditUUID: UUID) {
        val sideFragmentContainer = sideFrameFragmentDisplayer.fragmentInSideContainer()
        // With no fragment in the side container, the call returns without showing anything. The
        // dialog's tag is the canonical class name of RefundTypeFragment.
        if (sideFragmentContainer != null) {
            RefundTypeFragment
                .newInstance(creditUUID)
                .show(
                    sideFragmentContainer.childFragmentManager,
                    RefundTypeFragment::class.java.canonicalName
                )
        }
    }

    override fun showPrepayRefund(
        prepayUuid: UUID,
        availableAmount: BigDecimal,
        settlementType: SettlementType,
        isChangeAmountAvailable: Boolean
    ) {
        // This matches the credit path, except that isChangeAmountAvailable is passed through from
        // the caller.
        sideFrameFragmentDisplayer.showFragmentInSideFrame("PaymentFragment") {
            paymentFeature.paymentFragment(
                saleBasic = createSaleBasicForPrepayOrCreditRefund(prepayUuid, availableAmount),
                card = null,
                errorFiscalInfo = null,
                orderCredentialsForUpdating = -1,
                selectedPaymentIds = emptyList(),
                mode = PaymentMode.SALE_RETURN_MIXED,
                settlementType = settlementType,
                isChangeAmountAvailable = isChangeAmountAvailable,
            )
        }
    }
}
