/*
 * Adapts the shared top packer interactor to the sellers list interface. executeCommand starts the
 * packer's principal command and maps each packer result to its employee part.
 * setDataRefreshCallback registers the caller with the packer under a principal keyed by the
 * sellers filter class. Asking for a read list command always throws.
 */
package ru.gardetra.sbis.business.business_retail.domain.sales_employee.packer

import io.reactivex.Observable

import javax.inject.Inject

import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.ProductListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.SalesOutcomesListResult
import ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerResult
import ru.gardetra.sbis.business.common.domain.interactor.PackerPrincipal
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor
import ru.gardetra.sbis.business.common.ui.viewmodel.UpdateCause
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.platform.generated.Subscription

/** Реализация интерактора списка продавцов. */
internal class TopSalesEmployeeInteractorImpl @Inject constructor(
        private val packerInteractor: TopPackerInteractorImpl
) : BaseInteractor(), LegacyCrudListInteractor<SalesEmployeeListResult, SellersSalesListFilter> {

    /**
     * Nothing as the return type means any call ends in NotImplementedError, so callers must use
     * executeCommand instead.
     */
    override fun getReadListCommand(): Nothing = throw NotImplementedError()

    /**
     * The packer command starts as soon as this method is called, not when the returned Observable
     * is subscribed.
     */
    override fun executeCommand(filter: SellersSalesListFilter, cause: UpdateCause, callbackHash: String)
            : Observable<SalesEmployeeListResult> {
        // общий результат всех packer'ов сводится к результату списка продавцов
        packerInteractor.executePrincipalCommand(cause, callbackHash)
        // Each emission of the packer's shared result stream becomes one sellers list result.
        return packerInteractor.packerResultObservable
                .map { result: TopPackerResult ->
                    val resultClass: Class<*> = SalesEmployeeListResult::class.java
                    // resultClass is fixed to SalesEmployeeListResult, so this when always takes
                    // the employee branch. For example, a TopPackerResult yields its
                    // employeeResult.
                    val pagedListResult = when (resultClass) {
                        SalesOutcomesListResult::class.java -> result.outcomesResult
                        SalesEmployeeListResult::class.java -> result.employeeResult
                        ProductListResult::class.java -> result.productResult
                        else -> throw NotImplementedError(
                                "${packerInteractor.javaClass.simpleName} tries to process the unsupported result packer"
                        )
                    }
                    // If the chosen value were not a SalesEmployeeListResult, the cast would throw
                    // ClassCastException, which RxJava's map turns into an onError on the returned
                    // stream.
                    return@map pagedListResult as SalesEmployeeListResult
                }
    }

    /**
     * The callback is not kept here; the packer receives it together with a principal describing
     * this list.
     */
    override fun setDataRefreshCallback(callback: DataRefreshCallback): Observable<Subscription> {
        // A new principal object is made on each call, and it overrides only filterClass.
        val principal = object : PackerPrincipal<SellersSalesListFilter> {
            override val filterClass = SellersSalesListFilter::class.java
        }
        // The packer's Subscription observable is returned unchanged.
        return packerInteractor.setDataRefreshCallback(callback, principal)
    }
}
