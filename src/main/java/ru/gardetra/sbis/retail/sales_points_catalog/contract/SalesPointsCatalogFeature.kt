package ru.gardetra.sbis.retail.sales_points_catalog.contract

import io.reactivex.Observable
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Выбор каталога точек продаж: экран отдаёт выбранные точки, получатель их слушает.
 */
interface SalesPointsCatalogFeature {

    /** Отдать выбранные точки продаж. */
    fun salePointResult(salesPoints: List<SalesPoint>)

    /** Выборы, сделанные в каталоге. */
    fun observeSalePointResult(): Observable<List<SalesPoint>>
}
