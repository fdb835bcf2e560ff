/*
 * Pairs a basic sale nomenclature record with an optional gift discount UUID; the one-argument
 * constructor leaves the gift discount null, and toString prints both fields, showing null when no
 * discount is set.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

import ru.gardetra.sbis.sale.mobile.generated.BasicSaleNomenclature

/**
 * Class SaleNomenclature
 */
class SaleNomenclature {
    var base: BasicSaleNomenclature
    var giftDiscount: UUID?

    /**
     * Constructor from field values
     */
    constructor(base: BasicSaleNomenclature, giftDiscount: UUID?) {
        this.base = base
        this.giftDiscount = giftDiscount
    }

    /**
     * Constructor from field values
     */
    constructor(base: BasicSaleNomenclature) : this(base, null)

    override fun toString(): String {
        var s = "SaleNomenclature{"
        s += "base=$base"
        s += ",giftDiscount=$giftDiscount"
        s += "}"
        return s
    }
}
