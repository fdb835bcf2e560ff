/*
 * Holds four optional text fields describing a responsible person and moves them across Android
 * parcels. The parcel constructor reads each field as a flag byte followed by a string, so the
 * writing side must use the same flag-then-value layout in the order photoId, profileId, name,
 * department. Equality and hashing compare all four fields, so two instances with matching values
 * act as the same map key.
 */
package ru.gardetra.sbis.attachments.generated

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ResponsibleInfo(var photoId: String?,
                      var profileId: String?,
                      var name: String?,
                      var department: String?
): Parcelable {

    /**
     * Leaves every field null, for callers that fill in the properties afterwards.
     */
    constructor() : this(null, null, null, null)

    /** Reads each value after a presence flag byte (0 means null). */
    constructor(parcel: Parcel) : this(
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (other !is ResponsibleInfo) return false
        return photoId == other.photoId &&
                profileId == other.profileId &&
                name == other.name &&
                department == other.department
    }

    /**
     * Starts at 17 and folds in each field with a factor of 31, counting null as 0; with all four
     * fields null the result is 17*31*31*31*31 = 15699857.
     */
    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = hashCode * 31 + (photoId?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (profileId?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (name?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (department?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "ResponsibleInfo{photoId=" + photoId +
                ",profileId=" + profileId +
                ",name=" + name +
                ",department=" + department +
                "}"
    }

    companion object Parceler : Parcelable.Creator<ResponsibleInfo> {
        override fun createFromParcel(parcel: Parcel): ResponsibleInfo {
            return ResponsibleInfo(parcel)
        }

        override fun newArray(size: Int): Array<ResponsibleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
