/*
 * Feature that builds printer cards, either for a new device or for an existing one.
 */
package ru.gardetra.sbis.crud.devices.settings.contract.printer

import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Карточки принтера: нового устройства типа [deviceType] или существующего.
 */
interface PrestoPrinterCardProvider : Feature {

    /**
     * tillNumber is passed along with the device type.
     */
    fun createPrinterCardFromDeviceType(deviceType: UUID, tillNumber: Long): PrinterCardBase

    fun createPrinterCardFromDeviceUUID(deviceUUID: UUID): PrinterCardBase
}
