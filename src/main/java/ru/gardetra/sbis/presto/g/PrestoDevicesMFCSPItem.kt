/*
 * Mutable id and name pair for one sales point entry, with a readable toString().
 */
package ru.gardetra.sbis.presto.g

/**
 * Внутреннее состояние элементов точек продаж.
 */
class PrestoDevicesMFCSPItem(var id: String, var name: String) {
    /**
     * For id "7" and name "Hall", this yields PrestoDevicesMFCSPItem{id=7,name=Hall}.
     */
    override fun toString(): String {
        var s = "PrestoDevicesMFCSPItem{"
        s += "id=$id"
        s += ",name=$name"
        s += "}"
        return s
    }

    constructor() : this("", "")
}
