/*
 * Builds a SalesTreeFilter from the period bounds and calls the facade's sales tree query, so for
 * one period it sends the same request as SalePointRepository and SalesTreeRepository.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_kkt

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.sales_kkt.SalesKktListFilter
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.ReportsFacade
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter

/** Продажи по кассам из отчетов контроллера: на устройстве одна касса, это ее чеки за период. */
class SalesKktRepository @Inject constructor() :
    CrudReadRepository<ListResultOfSalesTreeInfoMapOfStringString, SalesTreeFilter, SalesKktListFilter> {

    /**
     * Only period.from and period.to are used; any other fields of the filter are ignored.
     */
    override fun createNativeFilter(filter: SalesKktListFilter) = SalesTreeFilter(filter.period.from, filter.period.to)

    override fun read(filter: SalesTreeFilter): ListResultOfSalesTreeInfoMapOfStringString =
        ReportsFacade.instance().getSalesTree(filter)
}
