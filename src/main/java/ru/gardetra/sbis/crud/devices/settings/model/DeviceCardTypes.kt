/*
 * App-side models for a device card (save check, model data, driver, KKT save arguments) and their
 * conversions to and from controller types. The connection conversion here is the reverse of the
 * one in ControllerTypes, both using the enum's ordinal as the type code.
 */
package ru.gardetra.sbis.crud.devices.settings.model

import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceCanUpdate as ControllerDeviceCanUpdate
import ru.gardetra.devices.settings.generated.DeviceKind as ControllerDeviceKind
import ru.gardetra.devices.settings.generated.DriverInfo as ControllerDriverInfo
import ru.gardetra.devices.settings.generated.KkmCardSaveArgs
import ru.gardetra.devices.settings.generated.PrinterCardStaticData

/** Ответ на сохранение карточки: можно ли продолжить и вопрос пользователю, если нельзя. */
data class DeviceCanUpdate(val canUpdate: Boolean, val message: String)

/** Дополнительные сведения о модели устройства. */
data class DeviceCardAdditionalData(val manufacturer: String)

/** Драйвер устройства. */
data class DriverInfo(val id: String, val name: String)

/** Данные карточки ККТ, которые сохраняются вместе с устройством. */
data class DeviceCardSaveArgs(val regNumber: String, val actions: List<Int> = emptyList())

fun ControllerDeviceCanUpdate.toAndroidType(): DeviceCanUpdate = DeviceCanUpdate(canUpdate, message)

fun ControllerDriverInfo.toAndroidType(): DriverInfo = DriverInfo(id, name)

fun PrinterCardStaticData.toDeviceCardAdditionalData(): DeviceCardAdditionalData = DeviceCardAdditionalData(manufacturer)

/**
 * Copies actions into a new ArrayList for the controller type.
 */
fun DeviceCardSaveArgs.toKkmCardSaveArgs(): KkmCardSaveArgs = KkmCardSaveArgs(regNumber, ArrayList(actions))

/**
 * Kind conversion by constant name throws IllegalArgumentException if the controller has no such
 * kind.
 */
fun DeviceInside.toControllerType(): Device =
    Device(id, ControllerDeviceKind.valueOf(kind.name), name, modelName, serialNumber, workplaceId, isActive, connection?.toControllerType())

/** Адрес подключения ложится в поле своего способа подключения. */
fun Connection.toAndroidType(): DeviceConnectionInside {
    /**
     * type is an index into the enum order: 2 gives BLUETOOTH, while a value above 3 or below 0
     * throws ArrayIndexOutOfBoundsException.
     */
    val connectionType = ConnectionTypeInside.values()[type]
    /**
     * The address lands only in the field of its type; NFC leaves all three null, and usbDeviceId
     * is never filled here.
     */
    return DeviceConnectionInside(
        connectionType = connectionType,
        driver = driver,
        macAddress = address.takeIf { connectionType == ConnectionTypeInside.BLUETOOTH },
        serialPort = address.takeIf { connectionType == ConnectionTypeInside.USB_SERIAL },
        ipAddress = address.takeIf { connectionType == ConnectionTypeInside.TCP_IP }
    )
}
