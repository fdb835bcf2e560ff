/*
 * Holds a pair of nullable begin/end dates with value semantics: two periods are equal only when
 * both bounds are equal, and two null bounds count as equal.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.Date

/**
 * Период стоп-листа.
 */
class StopListPeriod(
    /**
     * Начало периода.
     */
    var begin: Date?,
    /**
     * Конец периода.
     */
    var end: Date?
) {
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        var r = false
        if (other !is StopListPeriod)
            return r

        r = begin == other.begin && end == other.end

        return r
    }

    override fun hashCode(): Int {
        var ret = 17
        // Kotlin's hashCode on a nullable value gives 0 for null, so a period with both bounds
        // null hashes to 31*(31*17) = 16337, which agrees with equals.
        ret = 31 * ret + begin.hashCode()
        ret = 31 * ret + end.hashCode()
        return ret
    }

    override fun toString(): String {
        var ret = "StopListPeriod{"
        ret += "begin="
        ret += begin
        ret += ","+ "end="
        ret += end
        ret += "}"
        return ret
    }
}
