package ru.gardetra.retail.cashboxescommon.refund

import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.sbis.design.retail_models.Amount

/** Возвраты экрана оплаты. */
class RefundDelegateImpl : RefundDelegate {

    override fun refundCheck(
        saleUuid: UUID,
        returnNomenclatures: List<ReturnNomenclature>,
        reason: Int,
        amount: Amount,
        contacts: Contacts,
        comment: String?
    ): Unit = throw UnsupportedOperationException("refund")

    override fun refundWithoutCheck(checkUuid: UUID, reason: Int, payment: Amount, contacts: Contacts): Unit =
        throw UnsupportedOperationException("refund")
}
