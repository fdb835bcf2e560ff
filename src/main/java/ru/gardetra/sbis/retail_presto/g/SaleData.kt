/*
 * Holds the state of one sale in four mutable fields: the sale's full data, an optional client, an
 * optional token and the parameters of the last recalculation. The no-argument constructor fills
 * these with fresh default objects and nulls, and toString prints every field in declaration
 * order.
 */
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.sale.mobile.generated.SaleEntireData

/**
 * Class SaleData
 */
class SaleData {
    var saleEntireData: SaleEntireData
    var clientData: ModelClientSimple?
    var token: Int?
    var lastRecalcParams: RecalcParams

    /**
     * Constructor from field values
     */
    constructor(saleEntireData: SaleEntireData, clientData: ModelClientSimple?, token: Int?, lastRecalcParams: RecalcParams) {
        this.saleEntireData = saleEntireData
        this.clientData = clientData
        this.token = token
        this.lastRecalcParams = lastRecalcParams
    }

    /**
     * Empty constructor
     */
    constructor() : this(SaleEntireData(), null, null, RecalcParams())

    override fun toString(): String {
        var s = "SaleData{"
        s += "saleEntireData=$saleEntireData"
        s += ",clientData=$clientData"
        s += ",token=$token"
        s += ",lastRecalcParams=$lastRecalcParams"
        s += "}"
        return s
    }
}
