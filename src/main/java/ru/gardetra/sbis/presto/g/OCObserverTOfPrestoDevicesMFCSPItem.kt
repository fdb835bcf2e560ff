/*
 * Pairs a list index with a PrestoDevicesMFCSPItem and prints both as
 * "OCObserverTOfPrestoDevicesMFCSPItem{index=…,item=…}".
 */
package ru.gardetra.sbis.presto.g

class OCObserverTOfPrestoDevicesMFCSPItem(
        var index: Int,
        var item: PrestoDevicesMFCSPItem
) {
    /**
     * Index defaults to 0 when only the item is given.
     */
    constructor(item: PrestoDevicesMFCSPItem) : this(
        0, item) {
    }

    override fun toString(): String {
        var ret = "OCObserverTOfPrestoDevicesMFCSPItem{"
        ret += "index=" + index
        ret += ",item=" + item
        ret += "}"
        return ret
    }
}
