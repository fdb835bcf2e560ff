// Stand-in for the native core's binding of a person's name record (the core is not here).
package ru.gardetra.sbis.profiles.generated

/**
 * Имя и фамилия.
 */
class PersonName(
    var first: String,
    var last: String
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PersonName{")
        sb.append("first=").append(first)
        sb.append(",last=").append(last)
        sb.append("}")
        return sb.toString()
    }
}
