/*
 * Reads the sales tree. The SalesListFilter<*> given here, with its period and opened folder, is
 * what the base interactor holds. The read command reuses the same repository and converts native
 * sales-tree results with SalesListMapper. Note that the constructor takes the repository before
 * the filter, unlike the sibling interactors.
 */
package ru.gardetra.sbis.business.business_retail.domain.sales_tree

import ru.gardetra.sbis.business.business_retail.data.sales_tree.SalesTreeRepository
import ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper.SalesListMapper
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.interactor.command.impl.BaseReadCommand
import ru.gardetra.sbis.business.common.domain.interactor.impl.BaseRequestInteractor
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfSalesTreeInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesTreeFilter

/** Интерактор дерева продаж. */
internal class SalesTreeListInteractor(
    repository: SalesTreeRepository,
    filter: SalesListFilter<*>,
    mapper: SalesListMapper,
    networkUtils: NetworkUtils
) : BaseRequestInteractor<SalesListResult, SalesListFilter<*>>(filter, repository) {

    /**
     * Star projection lets one interactor serve a filter of any folder type; the command is typed
     * the same way.
     */
    override val fetchCommand: CrudCommand<SalesListResult, SalesListFilter<*>> =
        BaseReadCommand<ListResultOfSalesTreeInfoMapOfStringString, SalesListResult, SalesTreeFilter, SalesListFilter<*>>(
            repository, mapper, networkUtils
        )
}
