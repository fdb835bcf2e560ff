package ru.gardetra.sbis.retail.sales_point_list.di

import android.content.Context

/**
 * Отдаёт компонент списка точек продаж от приложения или активности, которые его держат.
 */
internal object PointsOfSaleListComponentProvider {

    fun get(context: Context): SalesPointListComponent =
        ((context.applicationContext as? PointsOfSaleListComponentHolder)
            ?: context as PointsOfSaleListComponentHolder).salesPointsListComponent
}
