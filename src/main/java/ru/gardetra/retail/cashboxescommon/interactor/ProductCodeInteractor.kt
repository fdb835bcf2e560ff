package ru.gardetra.retail.cashboxescommon.interactor

import ru.gardetra.retail.cashboxescommon.model.ErrorDetailed
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.ProductCode
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.ProductCodeParseResult
import ru.gardetra.retail.cashboxescommon.viewmodel.ProductInfo
import ru.gardetra.retail.cashboxescommon.viewmodel.mapProductCodeType
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.isIncorrect
import ru.gardetra.sbis.catalog_decl.catalog.isNicotine
import ru.gardetra.sbis.catalog_decl.catalog.isTobacco
import ru.gardetra.sbis.catalog_decl.catalog.isUncategorizedMarkedType

private const val CONDITIONAL_EAN_PREFIX = "29"

/**
 * Проверяет, что тип штрихкода распознан корректно (не INVALID и не USER).
 */
fun isBarcodeTypeCorrectlyParsed(barcodeType: BarcodeType): Boolean {
    return barcodeType != BarcodeType.INVALID && barcodeType != BarcodeType.USER
}

/**
 * Определяет то, что введённый код был ранее распознан как номенклатура маркируемой группы т.к. его EAN начинается с [CONDITIONAL_EAN_PREFIX].
 */
fun ProductInfo.isConditional(): Boolean {
    // An incorrect nomenclature type is never conditional, whatever the EAN prefix.
    if (nomenclatureType.isIncorrect()) return false
    return this.ean.isConditionalEan()
}

fun String?.isConditionalEan(): Boolean {
    // A null EAN is treated as empty, so it is never conditional.
    return (this ?: "").startsWith(CONDITIONAL_EAN_PREFIX)
}

/**
 * Возвращает информацию о позиции для последнего отсканированного кода маркировки
 * @receiver результат парсинга кода маркировки
 * @param nomenclatureType выбранная иерархическая группа номенклатуры
 */
fun ProductCodeParseResult.map(
    nomenclatureType: NomenclatureType? = null
): Pair<ProductInfo, ErrorDetailed?> {
    val result = this
    val productInfo = if (result.productCodes.isNotEmpty()) {
        // The first code whose type fits the chosen group wins and is treated as a single code,
        // even when the scan gave several codes.
        val codeWithSuitableTypeCode = result.productCodes.firstOrNull {
            mapProductCodeType(it.productTypeCode).isCompatibleWith(nomenclatureType)
        }
        // With no fitting code, the first code is used, and it counts as single only when it is
        // the only one.
        codeWithSuitableTypeCode?.toProductInfo(isSingleCode = true, suitableMpGroups = result.getSuitableMpGroups())
            ?: result.productCodes.first().toProductInfo(
                isSingleCode = result.productCodes.size == 1,
                suitableMpGroups = result.getSuitableMpGroups()
            )
    } else {
        // With no codes, the result is otherwise empty, and its group list is empty too.
        ProductInfo(suitableMpGroups = result.getSuitableMpGroups())
    }

    // The parse error is passed on unchanged next to the info, even when codes were found.
    return productInfo to result.errorDetailed
}

/**
 * Возвращает список информация о позициях для всех кодов маркировки
 * @receiver результат парсинга кода маркировки
 */
fun ProductCodeParseResult.mapAllToList(): Pair<List<ProductInfo>, ErrorDetailed?> {
    val result = this
    val productInfoList = result.productCodes.map { it.toProductInfo(isSingleCode = true, suitableMpGroups = result.getSuitableMpGroups()) }
    return productInfoList to result.errorDetailed
}

/**
 * Проверяет входит ли полученный тип номенклатуры в выбранную группу номенкатуры
 * @param nomenclatureTypeCode выбранная иерархическая группа номенклатуры
 */
fun NomenclatureType.isCompatibleWith(nomenclatureTypeCode: NomenclatureType?): Boolean {
    return when {
        // если полученный тип равен выбранному, то проверяем проходит ли
        this == nomenclatureTypeCode -> true
        // Tobacco and nicotine types match anywhere within their own family, not only on exact
        // equality.
        this.isTobacco() && nomenclatureTypeCode.isTobacco() -> true
        this.isNicotine() && nomenclatureTypeCode.isNicotine() -> true
        // если полученная логическая группа - это любой товар маркировки, а ткуущий мод - режим любого товара, то проходит
        nomenclatureTypeCode == NomenclatureType.MARKED && this.isUncategorizedMarkedType() -> true
        else -> false
    }
}

/**
 * One group per code, in code order, with duplicates kept.
 */
private fun ProductCodeParseResult.getSuitableMpGroups(): List<NomenclatureType> =
    productCodes.map { productCode ->
        mapProductCodeType(productCode.productTypeCode)
    }

private fun ProductCode.toProductInfo(
    isSingleCode: Boolean,
    suitableMpGroups: List<NomenclatureType>
): ProductInfo = ProductInfo(
    container = toProductInfoContainer(),
    nomenclatureType = mapProductCodeType(productTypeCode),
    ean = ean,
    gtin = gtin,
    mrc = mrc,
    serialNumber = serialNumber,
    utd = utd,
    isSingleCode = isSingleCode,
    suitableMpGroups = suitableMpGroups,
    quantityData = quantityData
)

// для кода типа продукции 13 контейнером служит серийный номер
private fun ProductCode.toProductInfoContainer(): String {
    return if (productTypeCode == 13)
        serialNumber
    else
        container
}
