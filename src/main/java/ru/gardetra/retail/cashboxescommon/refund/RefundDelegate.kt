package ru.gardetra.retail.cashboxescommon.refund

import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.sbis.design.retail_models.Amount

/**
 * Проведение возвратов с экрана оплаты.
 */
interface RefundDelegate {

    /** Возврат позиций [returnNomenclatures] по чеку продажи [saleUuid]. */
    fun refundCheck(
        saleUuid: UUID,
        returnNomenclatures: List<ReturnNomenclature>,
        reason: Int,
        amount: Amount,
        contacts: Contacts,
        comment: String?
    )

    /** Возврат без чека [checkUuid]. */
    fun refundWithoutCheck(checkUuid: UUID, reason: Int, payment: Amount, contacts: Contacts)
}
