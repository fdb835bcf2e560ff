package ru.gardetra.sbis.retail.settingscommon.ui.adapter.items

/**
 * Рабочее место в меню выбора.
 *
 * @property name название рабочего места.
 * @property id идентификатор рабочего места.
 * @property isCurrent рабочее место этого устройства.
 */
data class WorkplaceMenuItem(
    val name: String,
    val id: Long,
    val isCurrent: Boolean
)
