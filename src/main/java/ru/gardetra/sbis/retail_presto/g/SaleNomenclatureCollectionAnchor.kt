/*
 * Serves as the anchor for paging a sale nomenclature collection, as used by
 * PaginationOfSaleNomenclatureCollectionAnchor, and holds a single Boolean compared by value.
 */
package ru.gardetra.sbis.retail_presto.g

/**
 * Class SaleNomenclatureCollectionAnchor
 */
class SaleNomenclatureCollectionAnchor {
    var dummy: Boolean

    /**
     * Constructor from field values
     */
    constructor(dummy: Boolean) {
        this.dummy = dummy
    }

    /**
     * Empty constructor
     */
    constructor() : this(false)

    /**
     * Anything that is not an anchor, null included, is unequal; otherwise only dummy decides,
     * matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SaleNomenclatureCollectionAnchor)
            return false

        return dummy == other.dummy
    }

    override fun toString(): String {
        var s = "SaleNomenclatureCollectionAnchor{"
        s += "dummy=$dummy"
        s += "}"
        return s
    }

    /**
     * Uses the 17/31 scheme over the single field: false gives 17*31 + 1237 = 1764 and true gives
     * 527 + 1231 = 1758, so equal anchors always hash alike.
     */
    override fun hashCode(): Int {
        var ag = 17
        ag = 31 * ag + dummy.hashCode()
        return ag
    }
}
