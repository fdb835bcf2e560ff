/*
 * Maps the generated sale OfdExternalSystemType onto the same-named local enum by name, importing
 * it under an alias because both types share one simple name.
 */
@file:JvmName("OfdExternalSystemTypeKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.sale.mobile.generated.OfdExternalSystemType as SaleOfdExternalSystemType

fun SaleOfdExternalSystemType.map(): OfdExternalSystemType {
    return when (this) {
        SaleOfdExternalSystemType.MOTP -> OfdExternalSystemType.MOTP
        SaleOfdExternalSystemType.CRPT -> OfdExternalSystemType.CRPT
    }
}
