/*
 * Holds a client's contact details in nullable mutable fields, with value-based equality, a
 * matching hash code and a readable string form.
 */
package ru.gardetra.sbis.retail_presto.g

import java.util.Date
import java.util.UUID

import ru.gardetra.sbis.crm.generated.GenderType

class ModelClientSimple(
        var uuid: UUID? = null,
        var fio: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var address: String? = null,
        var birthday: Date? = null,
        var gender: GenderType? = null,
        var printRec: Boolean? = null) {

    /**
     * Two instances are equal only when other is this class and every one of the eight fields
     * matches under ==, so two nulls in the same field count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ModelClientSimple) return false
        var equal = uuid == other.uuid
        equal = equal && fio == other.fio
        equal = equal && phone == other.phone
        equal = equal && email == other.email
        equal = equal && address == other.address
        equal = equal && birthday == other.birthday
        equal = equal && gender == other.gender
        equal = equal && printRec == other.printRec
        return equal
    }

    /**
     * Folds the eight field hashes with the 17/31 scheme, and a null field hashes to 0. Equal
     * instances therefore hash alike, since both methods read the same fields; the Int arithmetic
     * wraps on overflow.
     */
    override fun hashCode(): Int = ((((((((((((((17 * 31 + uuid.hashCode()) * 31)
            + fio.hashCode()) * 31)
            + phone.hashCode()) * 31)
            + email.hashCode()) * 31)
            + address.hashCode()) * 31)
            + birthday.hashCode()) * 31)
            + gender.hashCode()) * 31) +
            printRec.hashCode()

    /**
     * Null fields print as "null".
     */
    override fun toString(): String {
        var ret = "ModelClientSimple{"
        ret += "uuid=$uuid"
        ret += ",fio=$fio"
        ret += ",phone=$phone"
        ret += ",email=$email"
        ret += ",address=$address"
        ret += ",birthday=$birthday"
        ret += ",gender=$gender"
        ret += ",printRec=$printRec"
        ret += "}"
        return ret
    }

}
