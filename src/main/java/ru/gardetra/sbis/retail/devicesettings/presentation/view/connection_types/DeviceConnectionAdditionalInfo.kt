/*
 * Holds optional extra connection data: available USB devices and default values, both null unless
 * set.
 */
package ru.gardetra.sbis.retail.devicesettings.presentation.view.connection_types

import ru.gardetra.sbis.crud.devices.settings.model.UsbDevice

data class DeviceConnectionAdditionalInfo(
    val usbDevices: List<UsbDevice>? = null,
    val defaultValues: DeviceConnectionDefaultValues? = null
)
