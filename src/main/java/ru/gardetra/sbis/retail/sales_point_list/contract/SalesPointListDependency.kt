package ru.gardetra.sbis.retail.sales_point_list.contract

import androidx.fragment.app.Fragment

/**
 * Внешние зависимости списка точек продаж.
 */
interface SalesPointListDependency {

    /** Экран рабочих мест точки продаж. */
    fun getWorkplacesHostFragment(salesPointName: String, salesPointId: String, companyId: Int, warehouseId: Long): Fragment
}
