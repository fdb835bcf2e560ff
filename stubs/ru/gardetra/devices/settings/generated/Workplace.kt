// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import java.util.UUID

data class SimplifiedSaleSettings(val enabled: Boolean = false)

data class WorkplaceSettings(
    val number: Int = 0,
    val application: Application = Application.RETAIL,
    val simplifiedMode: Boolean = false,
    val interfaceScale: InterfaceScale = InterfaceScale.MEDIUM,
    val interfaceTheme: InterfaceTheme = InterfaceTheme.LIGHT,
    val showPhotos: Boolean = false,
    val soundsEnabled: Boolean = false,
    val simplifiedSaleSettings: SimplifiedSaleSettings = SimplifiedSaleSettings()
)

data class Workplace(
    val id: Long = 0,
    val key: UUID = UUID(0, 0),
    val name: String = "",
    val isRemote: Boolean = false,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val company: Int = 0,
    val workplaceSettings: WorkplaceSettings = WorkplaceSettings(),
    val syncStatus: SyncStatus = SyncStatus.SYNCED,
    /** Точка продаж рабочего места; null - не выбрана. */
    val salesPoint: String? = null
)

data class ListResultOfWorkplaceMapOfStringString(
    val result: ArrayList<Workplace>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)
