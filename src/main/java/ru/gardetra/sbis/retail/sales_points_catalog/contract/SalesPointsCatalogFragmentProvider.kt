package ru.gardetra.sbis.retail.sales_points_catalog.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича каталога точек продаж: экран выбора и его результат.
 */
interface SalesPointsCatalogFragmentProvider : Feature {

    /** Экран выбора одной ([singleMode]) или нескольких точек продаж. */
    fun createSalesPointsCatalogFragment(singleMode: Boolean): Fragment

    /** Через неё экран отдаёт выбор. */
    val salesPointsCatalogFeature: SalesPointsCatalogFeature
}
