// Stand-in for the native core's binding of the "PIN code not set" auth error (the core is not here).
package ru.gardetra.sbis.desktop.iauth_service.generated

import ru.gardetra.sbis.CXX.SbisException

/**
 * У пользователя не установлен пин-код.
 */
open class UserPinCodeRequired : SbisException {

    constructor(errorCode: Int,
                errorMessage: String,
                errorUserMessage: String) : super(errorCode, errorMessage, errorUserMessage)

    override fun toString(): String {
        return super.toString() + " " + "UserPinCodeRequired{" + "}"
    }
}
