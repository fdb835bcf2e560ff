package ru.gardetra.sbis.retail.sales_point_list.contract.internal

import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Роутер списка точек продаж.
 */
internal interface SalesPointListRouter {

    /** Открыть рабочие места точки продаж. */
    fun toSalesPointSettings(salesPoint: SalesPoint, workplaceCode: Long)
}
