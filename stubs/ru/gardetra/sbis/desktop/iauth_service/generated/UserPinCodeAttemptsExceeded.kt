// Stand-in for the native core's binding of the "too many PIN attempts" auth error (the core is not here).
package ru.gardetra.sbis.desktop.iauth_service.generated

import ru.gardetra.sbis.CXX.SbisException

/**
 * Исчерпано количество попыток ввода пин-кода.
 */
open class UserPinCodeAttemptsExceeded : SbisException {

    constructor(errorCode: Int,
                errorMessage: String,
                errorUserMessage: String) : super(errorCode, errorMessage, errorUserMessage)

    override fun toString(): String {
        return super.toString() + " " + "UserPinCodeAttemptsExceeded{" + "}"
    }
}
