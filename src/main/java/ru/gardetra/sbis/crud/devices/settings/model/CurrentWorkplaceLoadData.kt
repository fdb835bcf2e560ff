package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Состояние загрузки текущего рабочего места.
 */
enum class CurrentWorkplaceLoadData {
    LOADING,
    LOADED
}
