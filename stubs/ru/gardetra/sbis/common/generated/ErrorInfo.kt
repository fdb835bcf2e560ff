// Stand-in for the native core's binding of an error record (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * Ошибка синхронизации коллекции с сообщением для пользователя.
 */
class ErrorInfo(
    var userMessage: String
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ErrorInfo{")
        sb.append("userMessage=").append(userMessage)
        sb.append("}")
        return sb.toString()
    }
}
