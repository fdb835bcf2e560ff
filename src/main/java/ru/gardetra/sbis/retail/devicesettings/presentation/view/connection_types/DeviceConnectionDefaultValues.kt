/*
 * Optional default port values for a device connection; null means no default.
 */
package ru.gardetra.sbis.retail.devicesettings.presentation.view.connection_types

data class DeviceConnectionDefaultValues(
    val ipPort: String? = null,
    val tcpIpPort: Int? = null,
)
