/*
 * Pairs a MenuCompositionListItem with an integer index, both mutable, and prints them together.
 */
package ru.gardetra.sbis.retail_presto.g

class OCObserverTOfMenuCompositionListItem(
        var index: Int,
        var item: MenuCompositionListItem) {

    /**
     * Uses index 0 when only the item is given.
     */
    constructor(item: MenuCompositionListItem) : this(0, item)

    override fun toString(): String {
        var ret = "OCObserverTOfMenuCompositionListItem{"
        ret += "index=$index"
        ret += ",item=$item"
        ret += "}"
        return ret
    }

}
