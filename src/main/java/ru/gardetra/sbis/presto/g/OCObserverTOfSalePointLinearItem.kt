/*
 * Pairs a list index with a SalePointLinearItem and prints both as
 * "OCObserverTOfSalePointLinearItem{index=…,item=…}".
 */
package ru.gardetra.sbis.presto.g

class OCObserverTOfSalePointLinearItem(
        var index: Int,
        var item: SalePointLinearItem
) {
    /**
     * Index defaults to 0 when only the item is given.
     */
    constructor(item: SalePointLinearItem) : this(
        0, item) {
    }

    override fun toString(): String {
        var ret = "OCObserverTOfSalePointLinearItem{"
        ret += "index=" + index
        ret += ",item=" + item
        ret += "}"
        return ret
    }
}
