package ru.gardetra.sbis.retail.sales_points_catalog.contract

/**
 * Внешние зависимости каталога точек продаж.
 */
interface SalesPointsCatalogDependency
