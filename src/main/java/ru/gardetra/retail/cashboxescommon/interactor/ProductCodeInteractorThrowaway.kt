// THROWAWAY
package ru.gardetra.retail.cashboxescommon.interactor

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.isNicotine
import ru.gardetra.sbis.catalog_decl.catalog.isTobacco
import ru.gardetra.sbis.catalog_decl.catalog.isUncategorizedMarkedType

fun NomenclatureType.isCompatibleWith(nomenclatureTypeCode: NomenclatureType?): Boolean = when {
    this == nomenclatureTypeCode -> true
    this.isTobacco() && nomenclatureTypeCode.isTobacco() -> true
    this.isNicotine() && nomenclatureTypeCode.isNicotine() -> true
    nomenclatureTypeCode == NomenclatureType.MARKED && this.isUncategorizedMarkedType() -> true
    else -> false
}
