/*
 * Describes a folder by id, name and opened flag; the id-only constructor leaves the name empty
 * and opened false.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID

class SalePointFolder(
    var id: UUID,
    var name: String,
    var opened: Boolean
) {
    
    constructor(id: UUID) : this(
        id,
        "",
        false
    )
    
    override fun toString(): String {
        var str = "SalePointFolder{"
        str += "id=$id"
        str += ",name=$name"
        str += ",opened=$opened"
        return "$str}"
    }
    
}
