package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Тип точки продаж по приложению, которое с ней работает.
 */
enum class SalePointType {
    RETAIL,
    PRESTO
}
