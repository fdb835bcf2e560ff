/*
 * Holds one production site row with a mutable UUID, name and checked flag; the id-only
 * constructor gives an empty name and checked = false.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID

class ProductionSitesItem {
    var id: UUID
    var name: String
    var checked: Boolean

    constructor(id: UUID, name: String, checked: Boolean) {
        this.id = id
        this.name = name
        this.checked = checked
    }

    constructor(id: UUID) : this(id, "", false)

    override fun toString(): String {
        var ret = "ProductionSitesItem{"
        ret += "id=$id"
        ret += ",name=$name"
        ret += ",checked=$checked"
        ret += "}"
        return ret
    }
}
