package ru.gardetra.sbis.retail_decl.production.sales_points

/**
 * Экран, с которого открыт выбор точек продаж устройства.
 */
enum class SalesPointsScreenCaller {
    /** Монитор покупателя. */
    MONITOR_FOR_CLIENT,

    /** Монитор повара. */
    MONITOR_FOR_PRODUCTITON
}
