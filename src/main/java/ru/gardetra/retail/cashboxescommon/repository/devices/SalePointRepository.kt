/*
 * Reads sales points for a company: the distinct tax systems of its non-folder sales points, and
 * the first point the command wrapper fetches. Both calls are deferred, so the controller is
 * queried on subscription.
 */
package ru.gardetra.retail.cashboxescommon.repository.devices

import io.reactivex.Maybe
import io.reactivex.Single
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.SalesPointFilter
import javax.inject.Inject
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem

/**
 * Точка продаж рабочего места.
 */
class SalePointRepository @Inject constructor(
    private val salesPointCommandWrapper: SalesPointCommandWrapper
) {

    /** Основные системы налогообложения точек продаж организации [company]. */
    fun getMainTaxSystem(company: Int): Single<List<TaxSystem>> = Single.fromCallable {
        // Folder entries are dropped, codes TaxSystem.fromCode cannot map are skipped, and
        // distinct keeps the first occurrence, so two points with the same system give one entry.
        SalesPointFacade.instance().list(SalesPointFilter().apply { byCompany = company }).result
            .filter { !it.isFolder }
            .mapNotNull { TaxSystem.fromCode(it.taxSystem) }
            .distinct()
    }

    /** Точка продаж организации [company]; пусто, если точек нет. */
    fun getSalePoint(company: Int): Maybe<SalesPoint> =
        salesPointCommandWrapper.fetch(company)
            .firstElement()
            .flatMap { salesPoints -> Maybe.fromCallable<SalesPoint> { salesPoints.firstOrNull() } }
}
