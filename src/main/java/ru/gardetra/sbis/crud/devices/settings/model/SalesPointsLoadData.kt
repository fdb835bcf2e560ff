package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Состояние загрузки списка точек продаж.
 */
enum class SalesPointsLoadData {
    LOAD,
    SALES_POINTS,
    NO_SALES_POINTS
}
