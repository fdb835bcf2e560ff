/*
 * Reads sales per sale point through BaseRequestInteractor, which keeps the filter and the
 * repository. The fetch command's type arguments pair the native result
 * ListResultOfSalesTreeInfoMapOfStringString and the native filter SalesTreeFilter with the domain
 * result and filter. The command is built from the same repository instance the base class
 * receives, along with the mapper and NetworkUtils.
 */
package ru.gardetra.sbis.business.business_retail.domain.salepoint

import ru.gardetra.sbis.business.business_retail.data.sale_point.SalePointRepository
import ru.gardetra.sbis.business.business_retail.data.sale_point.mapper.SalePointListMapper
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.interactor.command.impl.BaseReadCommand
import ru.gardetra.sbis.business.common.domain.interactor.impl.BaseRequestInteractor
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter

/** Интерактор продаж по точкам продаж. */
internal class SalePointPagedInteractorImpl(
    filter: SalePointListFilter,
    repository: SalePointRepository,
    mapper: SalePointListMapper,
    networkUtils: NetworkUtils
) : BaseRequestInteractor<SalePointPagedListResult, SalePointListFilter>(filter, repository) {

    /**
     * Built once, when the object is constructed; the mapper and networkUtils are held only by
     * this command, not by the interactor.
     */
    override val fetchCommand: CrudCommand<SalePointPagedListResult, SalePointListFilter> =
        BaseReadCommand<ListResultOfSalesTreeInfoMapOfStringString, SalePointPagedListResult, SalesTreeFilter, SalePointListFilter>(
            repository, mapper, networkUtils
        )
}
