package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Точка продаж или папка точек продаж.
 *
 * @property parentFolderId папка, в которой лежит запись; null для корня.
 */
data class SalesPoint(
    val id: String,
    val name: String,
    val company: Int,
    val parentFolderId: String?,
    val isFolder: Boolean,
    val type: SalePointType,
    val info: SalesPointInfo,
    val settings: SalesPointSettings
) : SalesItem

/**
 * Реквизиты точки продаж.
 */
data class SalesPointInfo(
    val inn: String?,
    val warehouseId: Long?
)

/**
 * Настройки точки продаж.
 */
data class SalesPointSettings(
    val timeZoneName: String?
)
