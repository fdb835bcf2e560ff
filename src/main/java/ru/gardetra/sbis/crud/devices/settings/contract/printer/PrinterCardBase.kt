/*
 * Printer card: read-only properties describe the model and its company and workplace, and mutable
 * ones can be set by the caller. saveAsync and removeAsync each report their outcome as a
 * DeviceCanUpdate in a Single.
 */
package ru.gardetra.sbis.crud.devices.settings.contract.printer

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCanUpdate
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCardAdditionalData
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside
import ru.gardetra.sbis.crud.devices.settings.model.DriverInfo

/**
 * Карточка принтера: данные модели, настройки и их сохранение или удаление устройства.
 */
interface PrinterCardBase {
    val image: String
    val title: String
    val companyID: UUID
    val workplaceID: UUID
    val drivers: List<DriverInfo>
    val productionsHint: String
    val additionalInfo: DeviceCardAdditionalData
    /**
     * This property and the ones after it, down to connection, are writable; the ones above it are
     * read-only.
     */
    var name: String
    var isActive: Boolean
    var isPrintTicket: Boolean
    var sendKitchenOrdersStatus: Boolean
    var serialNumber: String
    var connection: DeviceConnectionInside

    /** Сохраняет карточку; [clearActions] забывает действия, подтвержденные прошлым ответом. */
    fun saveAsync(clearActions: Boolean): Single<DeviceCanUpdate>

    /**
     * Takes the same clearActions flag as saveAsync.
     */
    fun removeAsync(clearActions: Boolean): Single<DeviceCanUpdate>
}
