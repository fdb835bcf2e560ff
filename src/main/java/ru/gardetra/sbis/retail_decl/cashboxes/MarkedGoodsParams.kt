package ru.gardetra.sbis.retail_decl.cashboxes

import java.io.Serializable
import java.math.BigDecimal
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Параметры маркированного товара, прочитанные из его кода маркировки.
 *
 * @property barcodeContainer код маркировки
 * @property markedGoodsType товарная группа кода
 * @property maxRetailPrice максимальная розничная цена (МРЦ) из кода
 * @property minRetailPrice минимальная розничная цена
 * @property isBlockPackage код блока, а не пачки
 * @property suitableMpGroups товарные группы, которым подходит код
 * @property milkWeight вес из кода, г
 * @property barcodeCheckStatus статус проверки кода ([CheckMarkCodeStatus.ordinal]), null - не проверялся
 */
data class MarkedGoodsParams(
    val barcodeContainer: String? = null,
    val markedGoodsType: NomenclatureType? = null,
    val maxRetailPrice: BigDecimal? = null,
    val minRetailPrice: BigDecimal? = null,
    val isBlockPackage: Boolean = false,
    val suitableMpGroups: List<NomenclatureType>? = null,
    val milkWeight: BigDecimal? = null,
    val barcodeCheckStatus: Int? = null,
    val barcodeCheckStatusMessage: String? = null
) : Serializable {
    /** Товар с кодом маркировки. */
    val isMarkedProduct: Boolean get() = barcodeContainer != null
}
