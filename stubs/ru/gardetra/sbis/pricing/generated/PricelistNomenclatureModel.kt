// Stand-in for the native core's pricing binding: an item of a price list with its price, stock and kind.
package ru.gardetra.sbis.pricing.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/** Вид учёта номенклатуры в ядре. */
enum class SubAccounting { NONE, MARKED, MEDICATIONS, ALCOHOL, SERIAL_NUMBERS }

/** Тип номенклатуры: вид учёта. */
data class NomType(val subAccounting: SubAccounting?)

/** Упаковка номенклатуры в ядре. */
data class NomenclaturePackModel(val title: String, val qty: BigDecimal)

data class PricelistNomenclatureModel(
    val id: Long,
    val name: String,
    val price: BigDecimal?,
    val barcodes: List<String> = emptyList(),
    val article: String? = null,
    val customCodes: List<String>? = null,
    val nomType: NomType? = null,
    /** Товарная группа маркировки. */
    val mpGroup: String? = null,
    val pack: NomenclaturePackModel? = null,
    /** Остаток на складе. */
    val balance: BigDecimal? = null,
    val expirationDate: Date? = null,
    /** Максимальная розничная цена (МРЦ) табака. */
    val maxRetailPrice: BigDecimal? = null,
    /** Раздел прайс-листа, а не товар. */
    val isSection: Boolean = false,
    /** Единица измерения. */
    val fractionAbbreviations: String? = if (isSection) null else "шт",
    /** Система налогообложения товара: код ФНС (0x01 - общая, 0x20 - патент). */
    val taxSystem: Int = 0x01
) {
    val recordId: Long get() = id
    val catalogUuid: UUID? get() = UUID(if (isSection) 3 else 2, id)
    val modelUuid: UUID? get() = catalogUuid
    val catalogNomId: UUID? get() = if (isSection) null else catalogUuid
    val pnRecordId: Long? get() = id
    val packingId: Long? get() = null
    val capacity: BigDecimal? get() = pack?.qty
    val alcoVolume: BigDecimal? get() = null
}

/** Ответ поиска номенклатуры: страница и метаданные (например, "total"). */
data class PricelistNomenclatureListResult(
    val result: List<PricelistNomenclatureModel>,
    val metadata: HashMap<String, String>?,
    /** Есть следующая страница. */
    val haveMore: Boolean = false
)
