/*
 * Reads sales chart data. It turns the domain filter's current and previous periods into the
 * controller's SalesGraphFilter and asks the ReportsFacade singleton for the graph.
 */
package ru.gardetra.sbis.business.business_retail.data.chart

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.domain.chart.SalesChartFilter
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfChartMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.ReportsFacade
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesGraphFilter

/** График выручки из отчетов контроллера. */
class SalesChartRepository @Inject constructor() :
    CrudReadRepository<ListResultOfChartMapOfStringString, SalesGraphFilter, SalesChartFilter> {

    /**
     * The argument order is current from, current to, previous from, previous to; swapping the
     * periods would swap the two series.
     */
    override fun createNativeFilter(filter: SalesChartFilter) = SalesGraphFilter(
        filter.currentPeriod.from, filter.currentPeriod.to, filter.prevPeriod.from, filter.prevPeriod.to
    )

    /**
     * Each call goes to ReportsFacade.instance() anew; nothing is cached here.
     */
    override fun read(filter: SalesGraphFilter): ListResultOfChartMapOfStringString =
        ReportsFacade.instance().getSalesGraph(filter)
}
