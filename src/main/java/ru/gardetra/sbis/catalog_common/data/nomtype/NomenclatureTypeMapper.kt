package ru.gardetra.sbis.catalog_common.data.nomtype

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.pricing.generated.NomType

/**
 * Тип номенклатуры ядра в тип каталога.
 */
object NomenclatureTypeMapper {

    /** Вид учёта без товарной группы: маркированный товар - [NomenclatureType.MARKED]. */
    fun toNomTypeData(nomType: NomType): NomenclatureType = nomType.subAccounting.toNomenclatureType(null)
}
