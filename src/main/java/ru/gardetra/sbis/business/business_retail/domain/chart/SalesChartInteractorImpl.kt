/*
 * Interactor for the sales revenue chart that hands the filter and repository to
 * BaseRequestInteractor and provides the fetch command that base class exposes. The command is a
 * BaseReadCommand built from the repository, the chart mapper and network utilities. It is created
 * once, on first use.
 */
package ru.gardetra.sbis.business.business_retail.domain.chart

import javax.inject.Inject

import ru.gardetra.sbis.business.business_retail.data.chart.SalesChartRepository
import ru.gardetra.sbis.business.business_retail.data.chart.mapper.SalesChartMapper
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.interactor.command.impl.BaseReadCommand
import ru.gardetra.sbis.business.common.domain.interactor.impl.BaseRequestInteractor
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfChartMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.SalesGraphFilter

/**
 * Реализация интерактора графика продаж.
 *
 * @param filter фильтр графика продаж
 * @param repository запрос на получение данных графика
 * @param chartMapper маппер декомпозиции данных из провайдера
 * @param networkUtils утилиты проверки состояния сети
 */
internal class SalesChartInteractorImpl
/**
 * Only the mapper and network utilities become properties. The filter and repository go to the
 * base class, and the lazy block also captures the repository.
 */
@Inject constructor(
    filter: SalesChartFilter,
    repository: SalesChartRepository,
    private val chartMapper: SalesChartMapper,
    private val networkUtils: NetworkUtils
) : BaseRequestInteractor<SaleRevenueChartDataResult, SalesChartFilter>(filter, repository) {

    // Kotlin's default lazy is synchronized, so concurrent first reads still build a single
    // command, and every later read returns that same instance.
    private val fetchCommandDelegate: Lazy<CrudCommand<SaleRevenueChartDataResult, SalesChartFilter>> = lazy {
        // The type arguments pair the generated chart list and graph filter types with the domain
        // chart result and filter types.
        BaseReadCommand<ListResultOfChartMapOfStringString, SaleRevenueChartDataResult, SalesGraphFilter, SalesChartFilter>(
            repository, chartMapper, networkUtils
        )
    }
    // Every read of this property goes through the lazy delegate.
    override val fetchCommand: CrudCommand<SaleRevenueChartDataResult, SalesChartFilter>
        get() = fetchCommandDelegate.value
}
