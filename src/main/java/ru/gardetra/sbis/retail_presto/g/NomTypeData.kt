/*
 * Carries a required type identifier plus an optional dimension, precision and quantity, all
 * mutable and printed together by toString.
 */
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal
import java.util.UUID

class NomTypeData(
        var nomTypeUuid: UUID,
        var dimension: DimensionExpType?,
        var precision: Int?,
        var quantity: BigDecimal?) {

    /**
     * Sets only the identifier and leaves dimension, precision and quantity null.
     */
    constructor(nomTypeUuid: UUID) : this(nomTypeUuid, null, null, null)

    override fun toString(): String {
        var ret = "NomTypeData{"
        ret += "nomTypeUuid=$nomTypeUuid"
        ret += ",dimension=$dimension"
        ret += ",precision=$precision"
        ret += ",quantity=$quantity"
        ret += "}"
        return ret
    }

}
