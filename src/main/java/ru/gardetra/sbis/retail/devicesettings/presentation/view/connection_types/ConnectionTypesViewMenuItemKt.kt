/*
 * Maps a connection type to the string resource used as its shown name.
 */
@file:JvmName("ConnectionTypesViewMenuItemKt")

package ru.gardetra.sbis.retail.devicesettings.presentation.view.connection_types

import ru.gardetra.sbis.crud.devices.settings.model.ConnectionTypeInside
import ru.gardetra.sbis.retail.devicesettings.R

/**
 * Only TCP_IP and USB_SERIAL are supported; any other value throws UnsupportedOperationException,
 * so callers must pass only those two.
 */
internal fun ConnectionTypeInside.getStringResByOrdional(): Int =
    when(this) {
        ConnectionTypeInside.TCP_IP -> R.string.devices_ui_ip_connection_name
        ConnectionTypeInside.USB_SERIAL -> R.string.devices_ui_usb_connection_name
        else -> throw UnsupportedOperationException()

    }
