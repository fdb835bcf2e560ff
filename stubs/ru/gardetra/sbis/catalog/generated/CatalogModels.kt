// Stand-in for the native core's catalogue binding models (the core is not here): an item, its codes, packs and type.
package ru.gardetra.sbis.catalog.generated

import java.util.ArrayList
import java.util.UUID

/** Тип кода номенклатуры; в каталоге хранится порядковым номером. */
enum class BarCodeType { INVALID, USER, EAN8, EAN13, EAN132, EAN135, UPC, CODE128 }

/** Ставка НДС номенклатуры. */
enum class NomTypeVat { VT_NONE, VT_0, VT_10, VT_20 }

/** Вид учёта номенклатуры в каталоге. */
enum class SubAccounting { NONE, MARKED, MEDICATIONS, ALCOHOL }

/** Товарная группа маркировки. */
enum class MarkedProductionGroup { TABACCO, TOBACCO_ALT, SHOES, TEXTILE, TIRES, DRUG, PERFUME, CAMERA, BICYCLE, WHEELCHAIR, MILK, WATER }

/** Тип номенклатуры: вид учёта и контроль серийных номеров. */
class NomType(
    var id: Long? = null,
    var isAlko: Boolean? = null,
    var snControl: Boolean = false,
    var subAccounting: SubAccounting? = null,
    var flags: Int? = null
)

/** Код номенклатуры: тип (порядковый номер [BarCodeType]) и значение. */
class PartyAndCode(var type: Int? = null, var code: String? = null)

/** Упаковка: наименование и количество единиц в ней. */
class PackModel(var name: String? = null, var qty: Double? = null)

/** Единица измерения. */
class UnitModel(var code: String? = null, var name: String? = null)

/** Упаковка номенклатуры и базовая единица. */
class PacksModel(var pack: PackModel? = null, var base: UnitModel? = null)

/** Номенклатура каталога. */
class Model(
    var id: Long? = null,
    var originalId: UUID? = null,
    var name: String? = null,
    var price: Double? = null,
    var packsList: ArrayList<PacksModel>? = null,
    var unitsId: String? = null,
    var codesList: ArrayList<PartyAndCode>? = null,
    var nomCode: String? = null,
    var vatRate: Double? = null,
    var vat: NomTypeVat? = null,
    var nomType: NomType? = null,
    var mpGroup: MarkedProductionGroup? = null
)
