/*
 * Presents the shared TopPackerInteractorImpl as the expense-top list interactor. A command
 * triggers the shared top request and returns the packer's stream, narrowed to expense results.
 * Refresh registration is keyed by SalesOutcomesFilter's class.
 */
package ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.packer

import io.reactivex.Observable
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.SalesOutcomesFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.SalesOutcomesListResult
import ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerInteractorImpl
import ru.gardetra.sbis.business.common.domain.interactor.PackerPrincipal
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor
import ru.gardetra.sbis.business.common.ui.viewmodel.UpdateCause
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.platform.generated.Subscription

/** Топ расходов из общего запроса топов; пока касса их не записывает, результатов нет. */
internal class TopSalesOutcomesInteractorImpl(
    private val packerInteractor: TopPackerInteractorImpl
) : LegacyCrudListInteractor<SalesOutcomesListResult, SalesOutcomesFilter> {

    /**
     * Always throws NotImplementedError; executeCommand is the only way to read.
     */
    override fun getReadListCommand(): Nothing = throw NotImplementedError()

    /**
     * The filter is ignored; the packer takes the period from RetailPeriodPreferenceManager.
     */
    override fun executeCommand(filter: SalesOutcomesFilter, cause: UpdateCause, callbackHash: String): Observable<SalesOutcomesListResult> {
        // This blocks the caller while sellers are read. If the read throws, the exception reaches
        // this caller and no Observable is returned.
        packerInteractor.executePrincipalCommand(cause, callbackHash)
        // Each packer result with a null outcomesResult is dropped. The stream never completes on
        // its own, because the shown packer code only calls onNext.
        return packerInteractor.packerResultObservable.concatMapIterable { listOfNotNull(it.outcomesResult) }
    }

    /**
     * Each subscription to the returned Observable re-registers, disabling the previous expense
     * subscription first.
     */
    override fun setDataRefreshCallback(callback: DataRefreshCallback): Observable<Subscription> =
        packerInteractor.setDataRefreshCallback(callback, object : PackerPrincipal<SalesOutcomesFilter> {
            // This key keeps the expense callback separate from the product callback.
            override val filterClass = SalesOutcomesFilter::class.java
        })
}
