/*
 * Gives a nomenclature's kind together with its top-level composition parts, each of which may
 * carry its own nested parts; the empty constructor sets kind DEFAULT and an empty list.
 */
package ru.gardetra.sbis.retail_presto.g

/**
 * Class SaleNomenclatureCompositionInfo
 */
class SaleNomenclatureCompositionInfo {
    var kind: SaleNomenclatureKind
    var compositions: ArrayList<SaleNomenclatureComposition>

    /**
     * Constructor from field values
     */
    constructor(kind: SaleNomenclatureKind, compositions: ArrayList<SaleNomenclatureComposition>) {
        this.kind = kind
        this.compositions = compositions
    }

    /**
     * Empty constructor
     */
    constructor() : this(SaleNomenclatureKind.DEFAULT, ArrayList())

    override fun toString(): String {
        var s = "SaleNomenclatureCompositionInfo{"
        s += "kind=$kind"
        s += ",compositions=$compositions"
        s += "}"
        return s
    }
}
