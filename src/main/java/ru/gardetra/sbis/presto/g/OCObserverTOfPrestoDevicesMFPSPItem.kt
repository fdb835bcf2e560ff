/*
 * Pairs a list index with a PrestoDevicesMFPSPItem and prints both as
 * "OCObserverTOfPrestoDevicesMFPSPItem{index=…,item=…}".
 */
package ru.gardetra.sbis.presto.g

class OCObserverTOfPrestoDevicesMFPSPItem(
        var index: Int,
        var item: PrestoDevicesMFPSPItem
) {
    /**
     * Index defaults to 0 when only the item is given.
     */
    constructor(item: PrestoDevicesMFPSPItem) : this(
        0, item) {
    }

    override fun toString(): String {
        var ret = "OCObserverTOfPrestoDevicesMFPSPItem{"
        ret += "index=" + index
        ret += ",item=" + item
        ret += "}"
        return ret
    }
}
