package ru.gardetra.retail.cashboxescommon.model.pcservicemobile

import java.math.BigDecimal

/**
 * Блок маркировки из отсканированного кода.
 *
 * @property productTypeCode код типа продукции
 * @property container код маркировки
 * @property mrc максимальная розничная цена из кода
 */
data class ProductCode(
    val productTypeCode: Int,
    val container: String,
    val ean: String?,
    val gtin: String?,
    val mrc: BigDecimal?,
    val serialNumber: String,
    val utd: String? = null,
    val quantityData: QuantityData? = null
)
