/*
 * Describes a guest slot by index, cook count and seating; the no-argument constructor zeroes both
 * counters and uses a default SeatingTuple.
 */
package ru.gardetra.sbis.presto.g

import ru.gardetra.sbis.presto_common.generated.SeatingTuple

class SaleNomenclatureItemGuest(
    var index: Byte,
    var cookCount: Byte,
    var seating: SeatingTuple
) {
    
    constructor() : this(
        0,
        0,
        SeatingTuple()
    )
    
    override fun toString(): String {
        var str = "SaleNomenclatureItemGuest{"
        str += "index=$index"
        str += ",cookCount=$cookCount"
        str += ",seating=$seating"
        return "$str}"
    }
    
}
