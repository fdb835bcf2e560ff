/*
 * Reads per-employee sales for a period from the facade and also lets callers register a
 * data-refresh callback with it. The native filter carries only the period bounds.
 */
package ru.gardetra.sbis.business.business_retail.data.sales_employee

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.mobile.ofd_reports.generated.ReportsFacade
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesEmployeeInfo
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter
import ru.gardetra.sbis.platform.generated.Subscription

/** Продажи по сотрудникам из отчетов контроллера. */
class SalesEmployeeRepository @Inject constructor() :
    CrudReadRepository<ArrayList<SalesEmployeeInfo>, SalesTreeFilter, SellersSalesListFilter> {

    override fun createNativeFilter(filter: SellersSalesListFilter) = SalesTreeFilter(filter.period.from, filter.period.to)

    /**
     * Returns the facade's list as it is, without mapping.
     */
    override fun read(filter: SalesTreeFilter): ArrayList<SalesEmployeeInfo> = ReportsFacade.instance().getSalesEmployee(filter)

    /**
     * Registration does not depend on any filter. The returned Subscription goes back to the
     * caller, and this class keeps no reference to it.
     */
    fun setDataRefreshCallback(callback: DataRefreshCallback): Subscription = ReportsFacade.instance().setDataRefreshCallback(callback)
}
