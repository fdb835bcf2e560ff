/*
 * Mutable value holder pairing a dish status with a checked flag, compared and hashed by both
 * fields.
 */
package ru.gardetra.sbis.presto.g

class PrestoDevicesDishStatusWithState(
        var isChecked: Boolean,
        var dishStatus: PrestoDevicesDishStatus
) {
    /**
     * Starts unchecked with status SENT.
     */
    constructor() : this(
        false, PrestoDevicesDishStatus.SENT) {
    }

    override fun equals(obj: Any?): Boolean {
        // Null or any other type returns false.
        if (obj !is PrestoDevicesDishStatusWithState) {
            return false
        }
        return (this.isChecked == obj.isChecked
                && this.dishStatus == obj.dishStatus)
    }

    override fun hashCode(): Int {
        // Folds both fields with multiplier 31 from seed 17, matching the fields equals compares,
        // so equal objects hash equally.
        var ret = 17
        ret = 31 * ret + isChecked.hashCode()
        ret = 31 * ret + dishStatus.hashCode()
        return ret
    }

    /**
     * Unchecked READY, for example, renders as
     * PrestoDevicesDishStatusWithState{isChecked=false,dishStatus=READY}.
     */
    override fun toString(): String {
        var ret = "PrestoDevicesDishStatusWithState{"
        ret += "isChecked=" + isChecked
        ret += ",dishStatus=" + dishStatus
        ret += "}"
        return ret
    }
}
