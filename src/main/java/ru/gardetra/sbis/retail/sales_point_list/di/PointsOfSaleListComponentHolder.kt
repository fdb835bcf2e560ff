/*
 * Contract for a holder that exposes the sales point list component.
 */
package ru.gardetra.sbis.retail.sales_point_list.di

interface PointsOfSaleListComponentHolder {
    val salesPointsListComponent: SalesPointListComponent
}
