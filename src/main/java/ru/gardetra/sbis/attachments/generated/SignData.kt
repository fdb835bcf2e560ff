/*
 * Carries the fields of one signature record as plain mutable properties: ids, signer name,
 * certificate details, organization data, a local file path, sync state and size.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.Date
import java.util.UUID

/**
 * It is not a data class and does not override equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
class SignData(var signId: Long, var uuid: UUID?, var attachId: UUID?, var redactionId: UUID?, var fio: String, var serialNumber: String?, var thumbprint: String?, var sbisDiskId: String?, var diskUUID: String?, var inSS: Short, var profileId: UUID?, var date: Date?,
               /** Путь до файла на диске */
               var localUrl: String?, var type: SignType, var organization: String?, var position: String?, var inn: String?, var kpp: String?, var syncState: Short, var size: Long) {
    /**
     * Builds a single line listing every field in declaration order; nullable values print as
     * "null", and signId and size go through Long.toString.
     */
    override fun toString(): String {
        var result = "SignData{"
        result += "signId=" + java.lang.Long.toString(signId)
        result += ",uuid=" + this.uuid
        result += ",attachId=" + this.attachId
        result += ",redactionId=" + this.redactionId
        result += ",fio=" + this.fio
        result += ",serialNumber=" + this.serialNumber
        result += ",thumbprint=" + this.thumbprint
        result += ",sbisDiskId=" + this.sbisDiskId
        result += ",diskUUID=" + this.diskUUID
        result += ",inSS=" + this.inSS
        result += ",profileId=" + this.profileId
        result += ",date=" + this.date
        result += ",localUrl=" + this.localUrl
        result += ",type=" + this.type
        result += ",organization=" + this.organization
        result += ",position=" + this.position
        result += ",inn=" + this.inn
        result += ",kpp=" + this.kpp
        result += ",syncState=" + this.syncState
        result += ",size=" + java.lang.Long.toString(this.size)
        result += "}"
        return result
    }

    /**
     * Fills the required fields with neutral values: 0 for numbers, an empty string for fio and
     * SignType.MINE for type. All nullable fields start as null.
     */
    constructor() : this(0, null, null, null, "", null, null, null, null, 0.toShort(), null, null, null, SignType.MINE, null, null, null, null, 0.toShort(),
            0) {}
}
