/*
 * Pairs a list index with a ProductionSitesItem, e.g. index 3 prints
 * "OCObserverTOfProductionSitesItem{index=3,item=…}".
 */
package ru.gardetra.sbis.presto.g

class OCObserverTOfProductionSitesItem(
        var index: Int,
        var item: ProductionSitesItem
) {
    /**
     * Index defaults to 0 when only the item is given.
     */
    constructor(item: ProductionSitesItem) : this(
        0, item) {
    }

    override fun toString(): String {
        var ret = "OCObserverTOfProductionSitesItem{"
        ret += "index=" + index
        ret += ",item=" + item
        ret += "}"
        return ret
    }
}
