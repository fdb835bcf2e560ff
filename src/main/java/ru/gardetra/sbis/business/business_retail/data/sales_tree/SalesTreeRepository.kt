/*
 * Fetches the sales tree for a period. The domain filter's period becomes a SalesTreeFilter, which
 * read passes to the facade's getSalesTree.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_tree

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListFilter
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.ReportsFacade
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter

/** Дерево продаж из отчетов контроллера. */
class SalesTreeRepository @Inject constructor() :
    CrudReadRepository<ListResultOfSalesTreeInfoMapOfStringString, SalesTreeFilter, SalesListFilter<*>> {

    /**
     * The star projection accepts any SalesListFilter variant, since only its period is read.
     */
    override fun createNativeFilter(filter: SalesListFilter<*>) = SalesTreeFilter(filter.period.from, filter.period.to)

    override fun read(filter: SalesTreeFilter): ListResultOfSalesTreeInfoMapOfStringString =
        ReportsFacade.instance().getSalesTree(filter)
}
