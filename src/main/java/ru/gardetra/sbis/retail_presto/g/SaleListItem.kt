/*
 * Describes one entry of a sale list by a UUID, a Short count and a view string.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.UUID

/**
 * Class SaleListItem
 */
class SaleListItem {
    var id: UUID
    var count: Short
    var view: String

    /**
     * Constructor from field values
     */
    constructor(id: UUID, count: Short, view: String) {
        this.id = id
        this.count = count
        this.view = view
    }

    /**
     * Constructor from field values
     */
    constructor(id: UUID) : this(id, 0.toShort(), "")

    override fun toString(): String {
        var s = "SaleListItem{"
        s += "id=$id"
        s += ",count=$count"
        s += ",view=$view"
        s += "}"
        return s
    }
}
