/*
 * Contract for a holder that exposes the sales points catalog component.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.di

interface SalesPointsCatalogComponentHolder {
    val salesPointsCatalogComponent: SalesPointsCatalogComponent
}
