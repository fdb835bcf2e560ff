/*
 * Holds a seating location and an icon index as mutable shorts, with value equality over both.
 * equals and hashCode use the same two fields, so equal tuples always hash alike.
 */
package ru.gardetra.sbis.presto_common.generated

class SeatingTuple
(// посадка
        var location: Short, // идентификатор типа иконки
        var iconIndex: Short) {
    // Both fields start at zero.
    constructor() : this(0.toShort(), 0.toShort())

    // Equal only to another SeatingTuple with the same location and iconIndex.
    override fun equals(other: Any?): Boolean {
        return other is SeatingTuple && location == other.location && iconIndex == other.iconIndex
    }

    // For example, location 2 and iconIndex 5 give 17*31+2=529, then 529*31+5=16404.
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + location
        result = 31 * result + iconIndex
        return result
    }

    override fun toString(): String {
        val _sb = StringBuilder()
                .append("SeatingTuple{")
                .append("location=").append(location).append(',')
                .append("iconIndex=").append(iconIndex)
        return _sb.append('}').toString()
    }
}
