/*
 * One row of a sale-point tree, holding a depth plus a nullable SalePointFolder and a nullable
 * SalePointItem.
 */
package ru.gardetra.sbis.presto.g

/**
 * Type:  SalePointTreeItem
 *
 */
class SalePointTreeItem(
    var depth: Int,
    var folder: SalePointFolder?,
    var element: SalePointItem?
) {


    /**
     * The no-argument form sets depth to 0 and leaves folder and element null.
     */
    constructor(
    ) : this(
        depth = 0, 
        folder = null, 
        element = null        
        ) {
    }


    /**
     * Null fields print as text, for example SalePointTreeItem{depth=0,folder=null,element=null}.
     */
    override fun toString(): String {
        var output: String = "SalePointTreeItem{"
        output += "depth="
        output += depth
        output += ","
        output += "folder="
        output += folder
        output += ","
        output += "element="
        output += element
        output += "}"
        return output
    }
}
