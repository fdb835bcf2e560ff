package ru.gardetra.retail.cashboxescommon.viewmodel

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/** Коды типов продукции из кода маркировки. */
private val productCodeTypes = mapOf(
    1 to NomenclatureType.TOBACCO_CONSUMER,
    2 to NomenclatureType.TOBACCO_BLOCK,
    3 to NomenclatureType.SHOES,
    4 to NomenclatureType.TEXTILE,
    5 to NomenclatureType.TIRES,
    6 to NomenclatureType.PERFUME,
    7 to NomenclatureType.CAMERA,
    8 to NomenclatureType.MILK,
    9 to NomenclatureType.WATER,
    10 to NomenclatureType.FURS,
    11 to NomenclatureType.TOBACCO_ALTERNATE
)

/** Контрольный знак меха: две буквы, шесть цифр, три буквы и семь цифр через дефис. */
private val fursCode = Regex("[A-Z]{2}-\\d{6}-[A-Z]{3}\\d{7}")

/** Товарная группа по коду типа продукции; неизвестный код - маркированный товар без группы. */
fun mapProductCodeType(productTypeCode: Int): NomenclatureType =
    productCodeTypes[productTypeCode] ?: NomenclatureType.MARKED

/** Код меховой продукции должен содержать контрольный знак меха; код другой продукции проходит. */
fun checkFursBarcode(productInfo: ProductInfo, markingCode: String): Boolean =
    productInfo.nomenclatureType != NomenclatureType.FURS || fursCode.containsMatchIn(markingCode)

/** Контрольный знак меха из кода, null - его нет. */
fun cutFursMarkingCode(markingCode: String): String? = fursCode.find(markingCode)?.value

/** Код типа продукции товарной группы; 0 - группа без своего кода. */
fun NomenclatureType?.mapToProductCodeType(): Int = productCodeTypes.entries.firstOrNull { it.value == this }?.key ?: 0
