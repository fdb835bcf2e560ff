/*
 * Pairs a list index with a SaleNomenclatureItem and prints both as
 * "OCObserverTOfSaleNomenclatureItem{index=…,item=…}".
 */
package ru.gardetra.sbis.presto.g

class OCObserverTOfSaleNomenclatureItem(
        var index: Int,
        var item: SaleNomenclatureItem
) {
    /**
     * Index defaults to 0 when only the item is given.
     */
    constructor(item: SaleNomenclatureItem) : this(
        0, item) {
    }

    override fun toString(): String {
        var ret = "OCObserverTOfSaleNomenclatureItem{"
        ret += "index=" + index
        ret += ",item=" + item
        ret += "}"
        return ret
    }
}
