package ru.gardetra.sbis.retail.sales_points_catalog.contract.internal

/**
 * Роутер каталога точек продаж.
 */
interface SalesPointsCatalogRouter {

    /** Закрыть каталог. */
    fun back()
}
