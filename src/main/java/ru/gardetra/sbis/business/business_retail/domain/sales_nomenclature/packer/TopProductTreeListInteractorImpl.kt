/*
 * Presents the shared TopPackerInteractorImpl as the product-top list interactor. Running a
 * command starts the shared top request and returns the shared result stream, narrowed to product
 * results. Refresh callbacks are registered with the packer under ProductListFilter's class.
 */
package ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.packer

import io.reactivex.Observable
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.ProductListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.ProductListResult
import ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerInteractorImpl
import ru.gardetra.sbis.business.common.domain.interactor.PackerPrincipal
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor
import ru.gardetra.sbis.business.common.ui.viewmodel.UpdateCause
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.platform.generated.Subscription

/** Топ товаров из общего запроса топов; пока касса их не записывает, результатов нет. */
internal class TopProductTreeListInteractorImpl(
    private val packerInteractor: TopPackerInteractorImpl
) : LegacyCrudListInteractor<ProductListResult, ProductListFilter> {

    /**
     * There is no read command; calling this throws NotImplementedError, so callers must go
     * through executeCommand.
     */
    override fun getReadListCommand(): Nothing = throw NotImplementedError()

    /**
     * The filter is not used; the period comes from RetailPeriodPreferenceManager inside the
     * packer.
     */
    override fun executeCommand(filter: ProductListFilter, cause: UpdateCause, callbackHash: String): Observable<ProductListResult> {
        // This runs synchronously before the Observable is returned: it reads sellers and pushes a
        // new packer result to every subscriber.
        packerInteractor.executePrincipalCommand(cause, callbackHash)
        // listOfNotNull turns a result whose productResult is null into no emission. The subject
        // replays its latest value on subscribe.
        return packerInteractor.packerResultObservable.concatMapIterable { listOfNotNull(it.productResult) }
    }

    /**
     * If the packer already holds a subscription for ProductListFilter, it disables that one
     * before registering this callback.
     */
    override fun setDataRefreshCallback(callback: DataRefreshCallback): Observable<Subscription> =
        packerInteractor.setDataRefreshCallback(callback, object : PackerPrincipal<ProductListFilter> {
            // This class is the packer's map key, so it must differ from every other principal's
            // class.
            override val filterClass = ProductListFilter::class.java
        })
}
