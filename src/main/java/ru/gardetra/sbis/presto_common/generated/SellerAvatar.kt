/*
 * Holds a seller's id, full name and optional photo URI as a mutable value with field-by-field
 * equality, hashing and a readable dump.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

class SellerAvatar(
    var id: UUID,
    var fullName: String,
    var photoUri: String?
) {
    
    /**
     * The id-only form starts with an empty name and no photo, so two such objects with the same
     * id compare equal.
     */
    constructor(id: UUID) : this(id, "", null) {}
    
    override fun equals(other: Any?): Boolean {
        if (other !is SellerAvatar) return false
        return id == other.id && fullName == other.fullName && photoUri == other.photoUri
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + photoUri.hashCode()
        return result
    }

    override fun toString(): String {
        var s = "SellerAvatar{"
        s += "id=" + id
        s += ",fullName=" + fullName
        s += ",photoUri=" + photoUri
        s += "}"
        return s
    }
}
