// Stand-in for the native core's binding of a sale position (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.pricing.generated.SubAccounting

/** Скидка позиции. */
data class SaleNomenclatureDiscount(val name: String, val sum: BigDecimal)

/**
 * Позиция продажи.
 */
class BasicSaleNomenclature(
    val saleNomenclatureKey: UUID?,
    val nomenclatureKey: UUID?,
    val name: String,
    val price: BigDecimal,
    val totalPrice: BigDecimal,
    val catalogPrice: BigDecimal?,
    val quantity: BigDecimal,
    val serialNumbers: ArrayList<String> = ArrayList(),
    val subAccountingType: SubAccounting? = null,
    /** Товарная группа маркировки. */
    val markedGoodsType: String? = null,
    val productCode: String? = null,
    val discounts: ArrayList<SaleNomenclatureDiscount> = ArrayList(),
    /** Партия; null - без партии. */
    val parcelId: Int? = null
)
