// Stand-in for the native core's binding of its base error (the core is not here).
package ru.gardetra.sbis.CXX

/**
 * Ошибка ядра: код, техническое сообщение и сообщение для пользователя.
 * Пустое техническое сообщение хранится как "".
 */
open class SbisException(
    val errorCode: Int,
    rawErrorMessage: String? = null,
    val errorUserMessage: String = ""
) : RuntimeException(rawErrorMessage) {

    val errorMessage: String = rawErrorMessage ?: ""

    override fun toString(): String {
        return "SbisException{errorCode=$errorCode,errorMessage=$errorMessage,errorUserMessage=$errorUserMessage}"
    }

    /** Ошибку описывает сообщение для пользователя; без него - техническое. */
    override fun getLocalizedMessage(): String? = errorUserMessage.ifEmpty { null } ?: super.getLocalizedMessage()
}
