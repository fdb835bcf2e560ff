/*
 * Gives the catalog code a SalesPointCommandWrapper and declares nothing else.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.contract.internal

import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper

/**
 * Интерактор каталога точек продаж.
 */
internal interface SalesPointsCatalogInteractor {

    val commandWrapper: SalesPointCommandWrapper
}
