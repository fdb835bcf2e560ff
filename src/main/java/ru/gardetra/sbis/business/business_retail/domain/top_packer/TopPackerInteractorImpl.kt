/*
 * Runs one shared top request for the period chosen in the reports, scoped per RetailScope.
 * executePrincipalCommand reads sellers synchronously for the current period and pushes the
 * wrapped result into a BehaviorSubject. The product and expense adapters subscribe to that
 * subject and take their own field from it. setDataRefreshCallback keeps at most one live
 * repository subscription per principal filter class.
 */
package ru.gardetra.sbis.business.business_retail.domain.top_packer

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.data.sales_employee.SalesEmployeeRepository
import ru.gardetra.sbis.business.business_retail.di.RetailScope
import ru.gardetra.sbis.business.business_retail.domain.prefs.RetailPeriodPreferenceManager
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployee
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.common.domain.interactor.PackerPrincipal
import ru.gardetra.sbis.business.common.ui.viewmodel.UpdateCause
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Общий запрос топов отчетов за выбранный в отчетах период: один запрос на все списки,
 * результат получают все топ-интеракторы через [packerResultObservable].
 */
@RetailScope
class TopPackerInteractorImpl @Inject constructor(
    private val periodManager: RetailPeriodPreferenceManager,
    private val repository: SalesEmployeeRepository
) {

    /**
     * Emits nothing until the first execution; after that, each new subscriber immediately
     * receives the latest result.
     */
    private val results = BehaviorSubject.create<TopPackerResult>()

    /** Подписка на обновления для каждого получателя, по классу его фильтра. */
    private val subscriptions = HashMap<Class<*>, Subscription>()

    /**
     * Exposed as Observable, so only this class can call onNext.
     */
    val packerResultObservable: Observable<TopPackerResult> = results

    /**
     * Neither cause nor callbackHash affects the read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun executePrincipalCommand(cause: UpdateCause, callbackHash: String) {
        // The period is read at call time, so a period changed in the manager takes effect on the
        // next execution.
        val sellers = repository.read(repository.createNativeFilter(SellersSalesListFilter(periodManager.period)))
        results.onNext(TopPackerResult(SalesEmployeeListResult(sellers.map { SalesEmployee(it.name, it.revenue.toDouble(), it.revenueCount) })))
    }

    /**
     * fromCallable defers the work until subscription and emits the new Subscription once.
     */
    fun setDataRefreshCallback(callback: DataRefreshCallback, principal: PackerPrincipal<*>): Observable<Subscription> =
        Observable.fromCallable {
            // The old subscription for this filter class is disabled before a new one is
            // registered, so one principal never has two live callbacks.
            subscriptions.remove(principal.filterClass)?.disable()
            // Stored under the filter class, so the product and expense principals never displace
            // each other.
            repository.setDataRefreshCallback(callback).also { subscriptions[principal.filterClass] = it }
        }
}
