package ru.gardetra.retail.cashboxescommon.repository.devices

import io.reactivex.Maybe
import javax.inject.Inject
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Точка продаж рабочего места.
 */
class SalePointRepository @Inject constructor(
    private val salesPointCommandWrapper: SalesPointCommandWrapper
) {

    /** Точка продаж организации [company]; пусто, если точек нет. */
    fun getSalePoint(company: Int): Maybe<SalesPoint> =
        salesPointCommandWrapper.fetch(company)
            .firstElement()
            .flatMap { salesPoints -> Maybe.fromCallable<SalesPoint> { salesPoints.firstOrNull() } }
}
