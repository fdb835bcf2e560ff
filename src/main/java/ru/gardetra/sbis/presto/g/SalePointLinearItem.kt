/*
 * Mutable entry of a linear sale-point list, holding an id, a name and a checked flag.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID

/**
 * Type:  SalePointLinearItem
 *
 */
class SalePointLinearItem(
    var id: UUID,
    var name: String,
    var checked: Boolean
) {


    /**
     * Builds an entry from an id alone, unchecked and with an empty name.
     */
    constructor(
        id: UUID
    ) : this(
        id = id, 
        name = "", 
        checked = false        
        ) {
    }


    /**
     * Concatenates the fields, for example SalePointLinearItem{id=<uuid>,name=Cafe,checked=true}.
     */
    override fun toString(): String {
        var output: String = "SalePointLinearItem{"
        output += "id="
        output += id
        output += ","
        output += "name="
        output += name
        output += ","
        output += "checked="
        output += checked
        output += "}"
        return output
    }
}
