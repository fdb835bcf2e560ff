/*
 * Requests sales for a period. It builds a SalesTreeFilter from the domain filter's period bounds
 * and calls the facade's sales tree query, so for one period it sends the same request as
 * SalesKktRepository and SalesTreeRepository.
 */
package ru.gardetra.sbis.business.business_retail.data.sale_point

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.salepoint.SalePointListFilter
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.ReportsFacade
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter

/** Продажи по точкам продаж из отчетов контроллера: на устройстве одна точка, это чеки ее кассы за период. */
class SalePointRepository @Inject constructor() :
    CrudReadRepository<ListResultOfSalesTreeInfoMapOfStringString, SalesTreeFilter, SalePointListFilter> {

    /**
     * Only the period is taken from the filter.
     */
    override fun createNativeFilter(filter: SalePointListFilter) = SalesTreeFilter(filter.period.from, filter.period.to)

    override fun read(filter: SalesTreeFilter): ListResultOfSalesTreeInfoMapOfStringString =
        ReportsFacade.instance().getSalesTree(filter)
}
