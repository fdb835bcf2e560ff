/*
 * Closed set of edit failures for a device, split into validation failures and save failures. Each
 * one carries a message, the device it concerns and a resolvable flag, and each leaf class fixes
 * that flag rather than leaving it to callers.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

/**
 * resolvable is true for RequireDeactivation, InactiveConfirmation and WrongRegNumber, and false
 * for both NonResolvableError classes.
 */
sealed class EditKkmError(
    val message: LocalizedMessage,
    val device: DeviceInside,
    val resolvable: Boolean
) {
    sealed class ValidationFailure(
        message: LocalizedMessage,
        device: DeviceInside,
        resolvable: Boolean
    ): EditKkmError(message, device, resolvable) {
        class RequireDeactivation(
            message: LocalizedMessage,
            device: DeviceInside,
            val activeDeviceId: Long,
            val actions: List<Int> = emptyList()
        ): ValidationFailure(message, device, true)

        class InactiveConfirmation(
            message: LocalizedMessage,
            device: DeviceInside,
            val description: LocalizedMessage? = null,

            val actions: List<Int> = emptyList()
        ): ValidationFailure(message, device, true)

        class WrongRegNumber(
            message: LocalizedMessage,
            device: DeviceInside,
            val description: LocalizedMessage? = null
        ): ValidationFailure(message, device, true)

        class NonResolvableError(
            message: LocalizedMessage,
            device: DeviceInside,
            val description: LocalizedMessage? = null
        ): ValidationFailure(message, device, false)
    }

    sealed class SaveFailure(
        message: LocalizedMessage,
        device: DeviceInside,
        resolvable: Boolean
    ): EditKkmError(message, device, resolvable) {
        /**
         * This shares its simple name with ValidationFailure.NonResolvableError, so references
         * must name the enclosing class to tell the two apart.
         */
        class NonResolvableError(
            message: LocalizedMessage,
            device: DeviceInside
        ): SaveFailure(message, device, false)
    }
}
