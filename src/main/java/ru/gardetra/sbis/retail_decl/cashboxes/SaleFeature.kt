package ru.gardetra.sbis.retail_decl.cashboxes

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.BaseBatch
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram

/**
 * Контракт продажи для других модулей.
 */
interface SaleFeature {

    /** Учет серийных номеров позиции. */
    enum class SerialNumbersAccounting { NONE, REFERENTIAL, FULL }

    /**
     * Действия тултипа изменения цены позиции.
     */
    interface DiscountTooltipActionsListener {
        fun onSetPriceToMrcValueClick()
        fun onSystemDiscountClick()
        fun onPlainRevertClick()
        fun onRevertWithConfirmationClick()
        fun onRememberDiscountClick()
    }

    /** Прайс-лист, по которому ищутся товары. */
    interface PriceListHolder {
        /** -1 - весь каталог. */
        val priceListId: Long
    }

    /** Ограничения позиции: цена, количество, сумма и единая минимальная цена табака. */
    data class SaleNomenclatureRestrictions(
        val maxPrice: Double,
        val maxCount: Double?,
        val maxPayment: Double?,
        val minTobaccoPrice: BigDecimal?
    )

    /** Видимость скидки позиции. */
    enum class DiscountVisibilityState { HIDDEN, DISCOUNT, MARKUP }

    /** Партия, указанная в позиции. */
    data class IndicatedBatch(val batch: BaseBatch)

    /**
     * Результат проверки серийного номера без типов ядра.
     *
     * @property resultStateOrdinal порядковый номер состояния проверки в ядре
     */
    data class CommonValidateSerialResult(
        val serialNumber: String,
        val resultStateOrdinal: Int,
        val resultMessage: String,
        val simplifiedResultMessage: String,
        val alreadyPresentedInSaleNomenclatureUUID: UUID?,
        val isSerialNumberPatternMatching: Boolean = true
    )

    /** Данные позиции для редактирования. */
    data class SaleNomenclatureData(
        val saleUuid: UUID,
        val uuid: UUID,
        val price: BigDecimal,
        val totalPrice: BigDecimal,
        val catalogPrice: BigDecimal,
        val quantity: BigDecimal,
        val serialNumbers: List<String>,
        val selectedPack: PacksWithPrice?,
        val isMarkedRegular: Boolean,
        val markedGoodsParams: MarkedGoodsParams?,
        val discountInfo: LoyaltyProgram?,
        val isCheckNomenclatureInCatalog: Boolean,
        val indicatedBatch: IndicatedBatch?,
        val decimalQuantity: BigDecimal?
    )
}
