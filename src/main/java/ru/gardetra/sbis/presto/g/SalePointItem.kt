/*
 * Describes an item by id, name and checked flag; the id-only constructor leaves the name empty
 * and checked false.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID

class SalePointItem(
    var id: UUID,
    var name: String,
    var checked: Boolean
) {
    
    constructor(id: UUID) : this(
        id,
        "",
        false
    )
    
    override fun toString(): String {
        var str = "SalePointItem{"
        str += "id=$id"
        str += ",name=$name"
        str += ",checked=$checked"
        return "$str}"
    }
    
}
