package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Какие записи показывать по признаку видимости.
 */
enum class VisibilityType {
    ALL,
    VISIBLE_ONLY
}
