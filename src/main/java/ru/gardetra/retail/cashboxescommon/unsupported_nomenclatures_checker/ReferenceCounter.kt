/*
 * Maps nomenclature types to the unit count that a pack quantity must be a multiple of. from
 * returns the entry whose type list contains the given type, or null if there is none. For
 * example, TOBACCO_BLOCK yields a count of 10.0, while other types get no pack check.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

enum class ReferenceCounter(
    val nomenlatureTypes: List<NomenclatureType>,
    val count: Double
) {
    TOBACCO_REFERENCE_COUNT(
        nomenlatureTypes = listOf(
            NomenclatureType.TOBACCO_CONSUMER,
            NomenclatureType.TOBACCO_BLOCK,
            NomenclatureType.TOBACCO_OLD,
            NomenclatureType.TOBACCO_EXPERIMENTAL,
            NomenclatureType.TOBACCO_TRANSPORT
        ),
        count = 10.0
    );

    companion object {
        fun from(nomenlatureType: NomenclatureType): ReferenceCounter? {
            return values().find { nomenlatureType in it.nomenlatureTypes }
        }
    }
}
