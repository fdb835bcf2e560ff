/*
 * Reads sales per cash register through BaseRequestInteractor, which holds the filter and the
 * repository. The read command uses the same repository together with SalesKktListMapper and
 * NetworkUtils. It shares the native sales-tree result and filter types with the sale-point and
 * sales-tree interactors.
 */
package ru.gardetra.sbis.business.business_retail.domain.sales_kkt

import ru.gardetra.sbis.business.business_retail.data.sales_kkt.SalesKktRepository
import ru.gardetra.sbis.business.business_retail.data.sales_kkt.mapper.SalesKktListMapper
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.interactor.command.impl.BaseReadCommand
import ru.gardetra.sbis.business.common.domain.interactor.impl.BaseRequestInteractor
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter

/** Интерактор продаж по кассам. */
internal class SalesKktInteractorImpl(
    filter: SalesKktListFilter,
    repository: SalesKktRepository,
    mapper: SalesKktListMapper,
    networkUtils: NetworkUtils
) : BaseRequestInteractor<SalesKktListResult, SalesKktListFilter>(filter, repository) {

    /**
     * Created during construction; if you replace the repository, it must still fit both the base
     * class and this command's native types.
     */
    override val fetchCommand: CrudCommand<SalesKktListResult, SalesKktListFilter> =
        BaseReadCommand<ListResultOfSalesTreeInfoMapOfStringString, SalesKktListResult, SalesTreeFilter, SalesKktListFilter>(
            repository, mapper, networkUtils
        )
}
