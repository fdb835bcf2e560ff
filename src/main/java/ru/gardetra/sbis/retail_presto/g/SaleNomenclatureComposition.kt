/*
 * Describes one part of a sale nomenclature's composition: its kind, a name, a quantity with a
 * unit string, an optional cost and nested parts of the same type, so compositions form a tree.
 * The empty constructor gives a MODIFIER entry with empty texts, quantity 0.0, no cost and no
 * children.
 */
package ru.gardetra.sbis.retail_presto.g

/**
 * Class SaleNomenclatureComposition
 */
class SaleNomenclatureComposition {
    var kind: SaleNomenclatureCompositionKind
    var name: String
    var quantity: Double
    var unit: String
    var cost: Double?
    var compositions: ArrayList<SaleNomenclatureComposition>

    /**
     * Constructor from field values
     */
    constructor(kind: SaleNomenclatureCompositionKind, name: String, quantity: Double, unit: String, cost: Double?, compositions: ArrayList<SaleNomenclatureComposition>) {
        this.kind = kind
        this.name = name
        this.quantity = quantity
        this.unit = unit
        this.cost = cost
        this.compositions = compositions
    }

    /**
     * Empty constructor
     */
    constructor() : this(SaleNomenclatureCompositionKind.MODIFIER, "", 0.0, "", null, ArrayList())

    /**
     * Printing compositions calls each child's toString, so the whole tree is rendered
     * recursively.
     */
    override fun toString(): String {
        var s = "SaleNomenclatureComposition{"
        s += "kind=$kind"
        s += ",name=$name"
        s += ",quantity=$quantity"
        s += ",unit=$unit"
        s += ",cost=$cost"
        s += ",compositions=$compositions"
        s += "}"
        return s
    }
}
