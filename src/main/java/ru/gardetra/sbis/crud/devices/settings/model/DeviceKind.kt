/*
 * Device kinds, converted to and from the controller's enum by constant name.
 */
package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Вид устройства.
 */
enum class DeviceKind {
    KKM,
    PRINTER,
    SCANNER,
    SCALES,
    PAYMENT_TERMINAL,
    PRODUCTION_MONITOR,
    CLIENT_MONITOR
}
