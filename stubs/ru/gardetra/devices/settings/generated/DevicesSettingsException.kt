// Stand-in for the native core's binding of a device-settings error (the core is not here).
package ru.gardetra.devices.settings.generated

import ru.gardetra.sbis.CXX.SbisException

/**
 * Ошибка настроек устройств.
 */
open class DevicesSettingsException(
    errorCode: Int,
    errorMessage: String,
    errorUserMessage: String
) : SbisException(errorCode, errorMessage, errorUserMessage) {

    override fun toString(): String {
        return super.toString() + " " + "DevicesSettingsException{" + "}"
    }
}
