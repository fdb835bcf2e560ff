/*
 * Describes one component of a position by quantity, name and weight flag; the no-argument
 * constructor gives 0.0, an empty name and false.
 */
package ru.gardetra.sbis.presto.g

class SaleNomenclatureItemPositionComposition(
    var quantity: Double,
    var name: String,
    var isWeight: Boolean
) {
    
    constructor() : this(
        0.0,
        "",
        false
    )
    
    override fun toString(): String {
        var str = "SaleNomenclatureItemPositionComposition{"
        str += "quantity=$quantity"
        str += ",name=$name"
        str += ",isWeight=$isWeight"
        return "$str}"
    }
    
}
