/*
 * Couples a SaleListItem with an integer index, both mutable, and prints them together.
 */
package ru.gardetra.sbis.retail_presto.g

class OCObserverTOfSaleListItem(
        var index: Int,
        var item: SaleListItem) {

    /**
     * Uses index 0 when only the item is given.
     */
    constructor(item: SaleListItem) : this(0, item)

    override fun toString(): String {
        var ret = "OCObserverTOfSaleListItem{"
        ret += "index=$index"
        ret += ",item=$item"
        ret += "}"
        return ret
    }

}
