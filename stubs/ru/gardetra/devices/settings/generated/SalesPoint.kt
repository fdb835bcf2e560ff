// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

/**
 * Точка продаж или папка точек. Корневые записи имеют parentFolderId = null.
 */
data class SalesPoint(
    val id: String,
    val name: String,
    val company: Int,
    val parentFolderId: String?,
    val isFolder: Boolean,
    val isVisible: Boolean,
    val inn: String?,
    val timeZoneName: String?,
    val warehouseId: Long?,
    /** Основная система налогообложения, код ФНС. */
    val taxSystem: Int = 0
)

data class ListResultOfSalesPointMapOfStringString(
    val result: ArrayList<SalesPoint>,
    val haveMore: Boolean,
    val metaData: HashMap<String, String>
)
