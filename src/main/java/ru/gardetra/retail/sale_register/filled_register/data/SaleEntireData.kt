package ru.gardetra.retail.sale_register.filled_register.data

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.cashboxescommon.model.salemobile.BasicSaleNomenclature
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.crud.sale.model.PaymentType

/**
 * Продажа целиком: позиции, итог и скидки.
 * @property priceFormationInfo скидки, из которых сложилась цена
 * @property client клиент продажи, [contacts] - контакты для электронного чека
 */
data class SaleEntireData(
    val uuid: UUID,
    val totalPrice: BigDecimal,
    val nomenclatures: List<BasicSaleNomenclature>,
    val priceFormationInfo: TotalDiscountInfo,
    val recalcPaymentType: PaymentType?,
    val client: Client? = null,
    val contacts: Contacts? = null
) {
    fun toSaleBasic() =
        SaleBasic(uuid, totalPrice, priceFormationInfo.totalDiscount, client = client, contacts = contacts, recalcPaymentType = recalcPaymentType)

    fun toTotalDiscountInfo() = priceFormationInfo
}

/** Изменение продажи; [operationTokens] - токены операций, которые его вызвали. */
data class SaleChangedEventArgs(val operationTokens: List<Int>, val changedSaleData: SaleEntireData)
