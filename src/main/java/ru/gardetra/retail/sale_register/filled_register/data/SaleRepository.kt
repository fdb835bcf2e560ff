package ru.gardetra.retail.sale_register.filled_register.data

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.ZERO_MONEY_VALUE
import ru.gardetra.retail.cashboxescommon.model.client.toDomain
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleTotalSumBySno
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.nomenclature_list.CommentRepository
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.KmToCheck
import ru.gardetra.sbis.retail_presto.g.SalePositionModel
import ru.gardetra.sbis.retail_decl.cashboxes.DiscountInfo
import ru.gardetra.retail.cashboxescommon.model.BaseBatch
import ru.gardetra.sbis.sale.mobile.generated.BasicSaleNomenclature
import ru.gardetra.sbis.sale.mobile.generated.SerialNumberService
import ru.gardetra.sbis.pricing.generated.SubAccounting as ControllerSubAccounting

/**
 * Продажа для оплаты: пересчет под тип оплаты, суммы по СНО, контакт для чека, комментарий.
 */
class SaleRepository @Inject constructor(
    private val saleFacade: DependencyProvider<CommonSaleFacade>
) : CommentRepository {

    /** Запустить проверку кодов маркировки; результат придет в событии изменения продажи с этим токеном. */
    fun checkCodeMarksAsync(codes: List<KmToCheck>, saleUuid: UUID): Int =
        saleFacade.get().checkCodeMarksAsync(saleUuid, codes)

    /** Суммы продажи по системам налогообложения ее позиций, по возрастанию кода. */
    fun getSaleSumsBySno(saleUuid: UUID): List<SaleTotalSumBySno> =
        saleFacade.get().getSale(saleUuid).positions.groupBy(::taxSystemOf).toSortedMap()
            .map { (code, positions) -> SaleTotalSumBySno(code, positions.fold(ZERO_MONEY_VALUE) { sum, it -> sum + it.sum }) }

    /** Позиции продажи [saleUuid] с системой налогообложения [taxSystemCode]. */
    fun getNomenclaturesBySno(saleUuid: UUID, taxSystemCode: Int): List<SalePositionModel> =
        saleFacade.get().getSale(saleUuid).positions.filter { taxSystemOf(it) == taxSystemCode }

    /** Система налогообложения товара из каталога; позиция по цене - общая. */
    private fun taxSystemOf(position: SalePositionModel): Int =
        position.nomenclatureId?.let { CommonNomenclatureFacade.instance().findById(it) }?.taxSystem ?: GENERAL_TAX_SYSTEM

    /** Скидка на чек действует при любом типе оплаты: пересчет дает итог со скидкой, отметку типа оплаты и клиента продажи. */
    fun recalculateSaleWithPaymentType(
        saleUuid: UUID,
        paymentType: PaymentType?,
        cash: BigDecimal,
        cashless: BigDecimal
    ): SaleEntireData {
        val sale = saleFacade.get().getSale(saleUuid)
        val discounts = if (sale.discount.signum() > 0) listOf(DiscountInfo(SALE_DISCOUNT_NAME, sale.discount, CASH_AND_CARD)) else emptyList()
        return SaleEntireData(sale.uuid, sale.total, emptyList(), TotalDiscountInfo(sale.discount, discounts), paymentType,
            saleFacade.get().getSaleData(saleUuid).clientData?.toDomain())
    }

    fun setDataForSendReceipt(saleUuid: UUID, contact: String) = saleFacade.get().setReceiptContact(saleUuid, contact)

    /** Позиция [nomenclatureUuid] текущей или оплаченной продажи с видом учёта и ценой товара из каталога. */
    fun getNomenclature(nomenclatureUuid: UUID): BasicSaleNomenclature {
        val position = saleFacade.get().findPosition(nomenclatureUuid)
        val item = position.nomenclatureId?.let { CommonNomenclatureFacade.instance().findById(it) }
        return BasicSaleNomenclature(
            position.uuid,
            position.nomenclatureId?.let { UUID(0, it) },
            position.name,
            position.price,
            position.sum,
            item?.price,
            position.quantity,
            subAccountingType = item?.nomType?.subAccounting,
            markedGoodsType = item?.mpGroup
        )
    }

    /** Записать количество, цену и единицу позиции [nomenclatureUuid] продажи [operationUuid]. */
    fun updateNomenclature(
        operationUuid: UUID,
        nomenclatureUuid: UUID,
        unitCount: BigDecimal,
        price: BigDecimal,
        catalogPrice: BigDecimal,
        serialNumbers: List<String>,
        selectedPack: PacksWithPrice?,
        markedGoodsParams: MarkedGoodsParams?,
        batch: BaseBatch?
    ) {
        saleFacade.get().updatePosition(operationUuid, nomenclatureUuid, unitCount, price, selectedPack?.packs?.pack?.title)
    }

    /** Соответствует ли серийный номер шаблону вида учёта [subAccounting]. */
    fun checkSerialNumberPatternMatching(serialNumber: String, subAccounting: SubAccounting): Boolean =
        SerialNumberService.instance().matchesPattern(serialNumber, ControllerSubAccounting.values()[subAccounting.ordinal])

    override fun setComment(operationUuid: UUID, comment: String) = saleFacade.get().setComment(operationUuid, comment)

    private companion object {
        const val GENERAL_TAX_SYSTEM = 0x01
        const val SALE_DISCOUNT_NAME = "Скидка на чек"
        // Битовая маска типов оплаты DiscountInfo.paymentType: наличные (2) и карта (4)
        const val CASH_AND_CARD = 2 or 4
    }
}
