// Stand-in for the native core's binding of the user list filter (the core is not here).
package ru.gardetra.sbis.user_service.generated

/**
 * Фильтр списка пользователей. null - без отбора по полю.
 */
class UserFilter(
    var clientId: Int?,
    var service: Boolean?
) {
    constructor() : this(null, null)

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("UserFilter{")
        sb.append("clientId=").append(clientId)
        sb.append(",service=").append(service)
        sb.append("}")
        return sb.toString()
    }
}
