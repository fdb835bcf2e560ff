// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import java.util.UUID
import ru.gardetra.devices.generic.generated.Connection

enum class DeviceKind { KKM, PRINTER, SCANNER, SCALES, PAYMENT_TERMINAL, PRODUCTION_MONITOR, CLIENT_MONITOR }

/**
 * Устройство рабочего места workplace; connection - его подключение, null - не настроено.
 */
data class Device(
    val id: Long,
    val kind: DeviceKind,
    val name: String,
    val modelName: String,
    val serialNumber: String,
    val workplace: Int,
    val isActive: Boolean,
    val connection: Connection? = null
)

data class DeviceType(
    val id: UUID,
    val name: String,
    val kind: DeviceKind
)

data class ListResultOfDeviceMapOfStringString(
    val result: ArrayList<Device>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)

data class ListResultOfDeviceTypeMapOfStringString(
    val result: ArrayList<DeviceType>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)
