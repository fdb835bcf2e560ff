/*
 * Restricts a sale nomenclature collection query to one sale by its UUID; there is no empty
 * constructor, so a sale id is always required.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

/**
 * Class SaleNomenclatureCollectionFilter
 */
class SaleNomenclatureCollectionFilter {
    var sale: UUID

    /**
     * Constructor from field values
     */
    constructor(sale: UUID) {
        this.sale = sale
    }

    override fun toString(): String {
        var s = "SaleNomenclatureCollectionFilter{"
        s += "sale=$sale"
        s += "}"
        return s
    }
}
