/*
 * Exception carrying a nomenclature type and reference divider count for the router's wrong-pack
 * alert.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

class WrongPackException(
    val nomenclatureType: NomenclatureType,
    val referenceDividerCount: Double
) : Exception()
