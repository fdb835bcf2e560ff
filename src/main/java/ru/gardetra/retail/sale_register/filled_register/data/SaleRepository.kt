package ru.gardetra.retail.sale_register.filled_register.data

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.ZERO_MONEY_VALUE
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleTotalSumBySno
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.nomenclature_list.CommentRepository
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_presto.g.KmToCheck

/**
 * Продажа для оплаты: пересчет под тип оплаты, суммы по СНО, контакт для чека, комментарий.
 */
class SaleRepository @Inject constructor(
    private val saleFacade: DependencyProvider<CommonSaleFacade>
) : CommentRepository {

    /** Запустить проверку кодов маркировки; результат придет в событии изменения продажи с этим токеном. */
    fun checkCodeMarksAsync(codes: List<KmToCheck>, saleUuid: UUID): Int =
        saleFacade.get().checkCodeMarksAsync(saleUuid, codes)

    /** Ядро ведет одну систему налогообложения (общую) на всю продажу. */
    fun getSaleSumsBySno(saleUuid: UUID): List<SaleTotalSumBySno> =
        listOf(SaleTotalSumBySno(GENERAL_TAX_SYSTEM, saleFacade.get().getSale(saleUuid).total))

    /** Скидок по типу оплаты в ядре нет: пересчет дает тот же итог с отметкой типа оплаты. */
    fun recalculateSaleWithPaymentType(
        saleUuid: UUID,
        paymentType: PaymentType?,
        cash: BigDecimal,
        cashless: BigDecimal
    ): SaleEntireData {
        val sale = saleFacade.get().getSale(saleUuid)
        return SaleEntireData(sale.uuid, sale.total, emptyList(), TotalDiscountInfo(ZERO_MONEY_VALUE, emptyList()), paymentType)
    }

    fun setDataForSendReceipt(saleUuid: UUID, contact: String) = saleFacade.get().setReceiptContact(saleUuid, contact)

    override fun setComment(operationUuid: UUID, comment: String) = saleFacade.get().setComment(operationUuid, comment)

    private companion object {
        const val GENERAL_TAX_SYSTEM = 0x01
    }
}
