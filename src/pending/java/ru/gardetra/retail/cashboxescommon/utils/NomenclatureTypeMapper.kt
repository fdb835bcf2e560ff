/*
 * Converts between nomenclature types and marked production groups. The first function maps a
 * pricing type through MarkedProductionMapper and refines the generic MARKED result by the given
 * group. The second maps a declaration type to its group, or to null for types that have no group.
 */
package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.catalog.generated.MarkedProductionGroup
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.MarkedProductionMapper
import ru.gardetra.sbis.declaration.catalog.NomenclatureType

fun mapMarkedProductionGroup(type: ru.gardetra.sbis.pricing.generated.NomenclatureType, mpGroup: MarkedProductionGroup?): NomenclatureType? {
    val nomType = MarkedProductionMapper.map(type)
    return if (nomType == NomenclatureType.MARKED) {
        // When the group gives no type, the result falls back to MARKED, so a MARKED input never
        // yields null here.
        with(MarkedProductionMapper) { mpGroup.map() } ?: NomenclatureType.MARKED
    } else nomType
}

fun mapMarkedProductionGroup(type: NomenclatureType): MarkedProductionGroup? = when (type) {
    // All five tobacco variants collapse into one group, so the exact tobacco type can't be
    // recovered from the result.
    NomenclatureType.TOBACCO_CONSUMER,
    NomenclatureType.TOBACCO_BLOCK,
    NomenclatureType.TOBACCO_OLD,
    NomenclatureType.TOBACCO_EXPERIMENTAL,
    NomenclatureType.TOBACCO_TRANSPORT -> MarkedProductionGroup.TABACCO
    NomenclatureType.TOBACCO_ALTERNATE -> MarkedProductionGroup.TOBACCO_ALT
    NomenclatureType.SHOES -> MarkedProductionGroup.SHOES
    NomenclatureType.TEXTILE -> MarkedProductionGroup.TEXTILE
    NomenclatureType.TIRES -> MarkedProductionGroup.TIRES
    NomenclatureType.MEDICATIONS -> MarkedProductionGroup.DRUG
    NomenclatureType.PERFUME -> MarkedProductionGroup.PERFUME
    NomenclatureType.CAMERA -> MarkedProductionGroup.CAMERA
    NomenclatureType.BICYCLE -> MarkedProductionGroup.BICYCLE
    NomenclatureType.WHEELCHAIR -> MarkedProductionGroup.WHEELCHAIR
    NomenclatureType.MILK -> MarkedProductionGroup.MILK
    NomenclatureType.WATER -> MarkedProductionGroup.WATER
    else -> null
}
