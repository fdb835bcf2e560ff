package ru.gardetra.retail.cashboxescommon.viewmodel

import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.QuantityData
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Сведения о товаре из отсканированного кода маркировки.
 *
 * @property container код маркировки
 * @property nomenclatureType товарная группа кода
 * @property mrc максимальная розничная цена из кода
 * @property isSingleCode код был единственным в отсканированном
 * @property suitableMpGroups товарные группы всех кодов отсканированного
 * @property isWeighted вес из кода применяется к позиции
 */
data class ProductInfo(
    val container: String? = null,
    val nomenclatureType: NomenclatureType? = null,
    val ean: String? = null,
    val gtin: String? = null,
    val mrc: BigDecimal? = null,
    val serialNumber: String? = null,
    val utd: String? = null,
    val isSingleCode: Boolean = false,
    val suitableMpGroups: List<NomenclatureType> = emptyList(),
    val quantityData: QuantityData? = null,
    val isWeighted: Boolean = quantityData?.milkWeight != null
)

/** Параметры маркированного товара для позиции чека. */
fun ProductInfo.toMarkedGoodsParams(): MarkedGoodsParams = MarkedGoodsParams(
    barcodeContainer = container,
    markedGoodsType = nomenclatureType,
    maxRetailPrice = mrc,
    suitableMpGroups = suitableMpGroups,
    milkWeight = quantityData?.milkWeight?.takeIf { isWeighted }
)
