package ru.gardetra.sbis.crud.sbis.pricing.model.mapper

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.pricing.generated.SubAccounting

/**
 * Тип номенклатуры по виду учёта и товарной группе маркировки [mpGroup] (имя типа в любом регистре).
 */
fun SubAccounting?.toNomenclatureType(mpGroup: String?): NomenclatureType = when (this) {
    SubAccounting.MEDICATIONS -> NomenclatureType.MEDICATIONS
    SubAccounting.MARKED -> NomenclatureType.values().firstOrNull { it.name.equals(mpGroup, ignoreCase = true) }
        ?: NomenclatureType.MARKED
    else -> NomenclatureType.MERCHANDISE
}

/** Тип номенклатуры по виду учёта [subAccounting] и товарной группе [mpGroup]. */
@JvmName("toNomenclatureTypeOf")
fun toNomenclatureType(subAccounting: SubAccounting?, mpGroup: String?): NomenclatureType = subAccounting.toNomenclatureType(mpGroup)

/** Маркированный товар. */
fun SubAccounting?.isMarked(): Boolean = this == SubAccounting.MARKED
