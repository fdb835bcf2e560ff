/*
 * Builds a fiscal PaymentSums record from a payment amount and type, then hands it with the sale
 * UUID to the CommonSaleFacade requested from the provider on each call. The payment type decides
 * which sum fields are filled, and any SbisException from the facade propagates to the caller.
 */
package ru.gardetra.retail.cashboxes.ui.payment.model

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.retail.cashboxescommon.model.PaymentType
import ru.gardetra.retail.cashboxescommon.model.payment.PaymentAmountModel
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

/**
 * Репозиторий для работы с оплатами.
 */
class PaymentRepository @Inject constructor(
    private val saleFacade: DependencyProvider<CommonSaleFacade>
) {

    /**
     * Выполняет оплату продажи.
     * @param saleUuid - UUID продажи
     * @param amount - сумма оплаты
     * @param paymentType - тип оплаты
     */
    @Throws(SbisException::class)
    fun pay(saleUuid: UUID, amount: PaymentAmountModel, paymentType: PaymentType) {
        val sums = PaymentSums()
        when (paymentType) {
            // Credit and prepayment types fold cash and cashless into one total, for example 300
            // cash plus 200 card gives 500.
            PaymentType.PARTIAL_PAYMENT -> sums.creditSum = amount.cash.add(amount.cashless)
            PaymentType.ADVANCE_PAYMENT, PaymentType.PARTIAL_PREPAYMENT -> {
                sums.prepaidSum = amount.cash.add(amount.cashless)
            }
            else -> {
                // Only the remaining types keep cash and card amounts in separate fields.
                sums.cashTotalSum = amount.cash
                sums.ecashSubSums.bankCardSum = amount.cashless
            }
        }
        sums.paymentType = paymentType.toFiscalPaymentType().toShort()
        saleFacade.get().pay(saleUuid, sums)
    }

}
