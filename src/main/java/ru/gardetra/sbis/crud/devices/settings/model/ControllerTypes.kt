/*
 * Extension functions converting between generated controller settings types and the app's models
 * in both directions.
 */
package ru.gardetra.sbis.crud.devices.settings.model

import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceKind as ControllerDeviceKind
import ru.gardetra.devices.settings.generated.DeviceType as ControllerDeviceType
import ru.gardetra.devices.settings.generated.SalesPoint as ControllerSalesPoint
import ru.gardetra.devices.settings.generated.Workplace as ControllerWorkplace

// Перевод типов контроллера настроек устройств в модели приложения и обратно.

fun ControllerDeviceKind.toAndroidType(): DeviceKind = DeviceKind.valueOf(name)

/**
 * A device with no connection converts to a null connection.
 */
fun Device.toAndroidType(): DeviceInside =
    DeviceInside(id, kind.toAndroidType(), name, modelName, serialNumber, workplace, isActive, connection?.toAndroidType())

/**
 * Kind conversion goes by constant name, so a controller kind with no same-named DeviceKind makes
 * valueOf throw IllegalArgumentException.
 */
fun ControllerDeviceType.toAndroidType(): DeviceType = DeviceType(id, name, kind.toAndroidType())

fun ControllerWorkplace.toAndroidType(): Workplace = Workplace(id, key, name, deviceId, deviceName, company, isRemote)

/**
 * Точки продаж контроллера относятся к розничному приложению.
 */
fun ControllerSalesPoint.toAndroidType(): SalesPoint = SalesPoint(
    id,
    name,
    company,
    parentFolderId,
    isFolder,
    SalePointType.RETAIL,
    SalesPointInfo(inn, warehouseId),
    SalesPointSettings(timeZoneName)
)

/**
 * Видимость у контроллера не входит в модель приложения, поэтому берётся из [visible].
 */
fun SalesPoint.toControllerType(visible: Boolean = true): ControllerSalesPoint = ControllerSalesPoint(
    id,
    name,
    company,
    parentFolderId,
    isFolder,
    visible,
    info.inn,
    settings.timeZoneName,
    info.warehouseId
)

/**
 * The address is the first non-null of MAC, serial port, IP and USB device id text, so a Bluetooth
 * connection with only macAddress set sends that; toInt stores the type's ordinal, and tcpPort,
 * prefix, suffix and timeout are not carried.
 */
fun DeviceConnectionInside.toControllerType(): Connection =
    Connection(connectionType.toInt(), driver, macAddress ?: serialPort ?: ipAddress ?: usbDeviceId?.toString())
