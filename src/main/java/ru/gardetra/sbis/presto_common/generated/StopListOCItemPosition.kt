/*
 * Value object for a single position row in the stop list, covering its id, display text,
 * quantity, active and checked flags, and a timestamp. equals and hashCode both cover all eight
 * fields, so two rows with the same id but a different isChecked are unequal.
 */
package ru.gardetra.sbis.presto_common.generated

class StopListOCItemPosition(
        var id: java.util.UUID,
        var name: String,
        var quantity: Double,
        var isActive: Boolean,
        var comment: String,
        var isChecked: Boolean,
        var abbreviation: String,
        var dateTime: java.util.Date
) {
    /**
     * Only id and dateTime are required; the text fields start empty, quantity at 0.0, and both
     * flags at false.
     */
    constructor(id: java.util.UUID, dateTime: java.util.Date) : this(id,"",0.0,false,"",false,"",dateTime)
    override fun equals(other: Any?): Boolean {
        if (other !is StopListOCItemPosition) return false
        return this.id == other.id
                && this.name == other.name
                && this.quantity == other.quantity
                && this.isActive == other.isActive
                && this.comment == other.comment
                && this.isChecked == other.isChecked
                && this.abbreviation == other.abbreviation
                && this.dateTime == other.dateTime
    }

    override fun hashCode() : Int {
        // Seed 17 and multiplier 31 are applied to each field in turn, for example 31*17 +
        // id.hashCode() after the first step. Int overflow wraps silently.
        var ret = 17
        ret = 31 * ret + this.id.hashCode()
        ret = 31 * ret + this.name.hashCode()
        ret = 31 * ret + this.quantity.hashCode()
        ret = 31 * ret + this.isActive.hashCode()
        ret = 31 * ret + this.comment.hashCode()
        ret = 31 * ret + this.isChecked.hashCode()
        ret = 31 * ret + this.abbreviation.hashCode()
        ret = 31 * ret + this.dateTime.hashCode()
        return ret
    }

    override fun toString(): String {
        var builder : StringBuilder = StringBuilder()
        builder.append("StopListOCItemPosition").append("{")
        .append("id=").append(id)
        .append(",").append("name=").append(name)
        .append(",").append("quantity=").append(quantity)
        .append(",").append("isActive=").append(isActive)
        .append(",").append("comment=").append(comment)
        .append(",").append("isChecked=").append(isChecked)
        .append(",").append("abbreviation=").append(abbreviation)
        .append(",").append("dateTime=").append(dateTime)
        .append("}")
        return builder.toString()
    }
}
