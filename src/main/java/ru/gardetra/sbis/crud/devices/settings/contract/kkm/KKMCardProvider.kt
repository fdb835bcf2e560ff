/*
 * Feature that builds cash register device cards and returns them directly rather than as a
 * reactive stream.
 */
package ru.gardetra.sbis.crud.devices.settings.contract.kkm

import java.util.UUID
import ru.gardetra.sbis.crud.devices.settings.contract.ProductionAreaCard
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Карточки ККТ: нового устройства типа [deviceType] или существующего.
 */
interface KKMCardProvider : Feature {

    /**
     * Builds a card for a new device of deviceType, bound to tillNumber.
     */
    fun createDeviceCardSyncFromDeviceType(deviceType: UUID, tillNumber: Long): ProductionAreaCard

    /**
     * Builds a card for the already saved device deviceUUID.
     */
    fun createDeviceCardSyncFromDeviceUUID(deviceUUID: UUID): ProductionAreaCard
}
