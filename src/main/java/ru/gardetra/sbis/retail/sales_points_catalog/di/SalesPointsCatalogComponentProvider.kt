package ru.gardetra.sbis.retail.sales_points_catalog.di

import android.content.Context
import ru.gardetra.sbis.retail.sales_points_catalog.SalePointsCatalogPlugin

/**
 * Отдаёт компонент каталога: из приложения, если оно его держит, иначе из плагина.
 */
internal object SalesPointsCatalogComponentProvider {

    fun get(context: Context): SalesPointsCatalogComponent =
        (context.applicationContext as? SalesPointsCatalogComponentHolder)?.salesPointsCatalogComponent
            ?: SalePointsCatalogPlugin.singletonComponent
}
