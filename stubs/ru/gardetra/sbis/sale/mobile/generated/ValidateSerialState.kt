// Stand-in for the native core's sale binding (the core is not here): states of a serial number check.
package ru.gardetra.sbis.sale.mobile.generated

enum class ValidateSerialState {
    SUCCESS,
    SERIAL_ALREADY_SOLD,
    SERIAL_ALREADY_IN_CURRENT_SALE,
    SERIAL_ALREADY_IN_CURRENT_RETURN,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
    SERIAL_NOT_FOUND_IN_SALE,
    SERIAL_ALREADY_RETURNED
}
