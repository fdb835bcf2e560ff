// Stand-in for the native core's binding of its network error (the core is not here).
package ru.gardetra.sbis.CXX

/**
 * Ошибка сети при обращении ядра к серверу.
 */
open class NetworkException : SbisException {

    constructor(errorCode: Int,
                errorMessage: String,
                errorUserMessage: String) : super(errorCode, errorMessage, errorUserMessage)

    override fun toString(): String {
        return super.toString() + " " + "NetworkException{" + "}"
    }
}
