/*
 * Pairs a list index with a SalePointTreeItem and prints both as
 * "OCObserverTOfSalePointTreeItem{index=…,item=…}".
 */
package ru.gardetra.sbis.presto.g

class OCObserverTOfSalePointTreeItem(
        var index: Int,
        var item: SalePointTreeItem
) {
    /**
     * Index defaults to 0 when only the item is given.
     */
    constructor(item: SalePointTreeItem) : this(
        0, item) {
    }

    override fun toString(): String {
        var ret = "OCObserverTOfSalePointTreeItem{"
        ret += "index=" + index
        ret += ",item=" + item
        ret += "}"
        return ret
    }
}
