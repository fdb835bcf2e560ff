// Stand-in for the native core's binding of a user list result (the core is not here).
package ru.gardetra.sbis.user_service.generated

/**
 * Результат списка пользователей.
 */
class ListResultOfUserMapOfStringString(
    var result: ArrayList<User>
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ListResultOfUserMapOfStringString{")
        sb.append("result=").append(result)
        sb.append("}")
        return sb.toString()
    }
}
