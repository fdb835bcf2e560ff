/*
 * Serves refusal reasons from a facade that is taken from the provider when a Single is
 * subscribed. Only visible reasons are kept, and each generated record is mapped to the app model.
 * list and refresh use the same visible-only filter and mapping and differ only in which facade
 * call they make. setDataRefreshCallback wraps the optional action in a facade callback and emits
 * the subscription the facade returns.
 */
package ru.gardetra.retail.cashboxescommon.repository.salemobile

import io.reactivex.Single

import ru.gardetra.retail.cashboxescommon.model.salemobile.RefusalReasonModel
import ru.gardetra.retail.cashboxescommon.model.salemobile.toModel
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonModel as RefusalReasonData
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonSubscription
import ru.gardetra.sbis.sale.mobile.generated.VisibilityType

internal class RefusalReasonRepositoryImpl(
        private val facade: DependencyProvider<RefusalReasonFacade>
) : RefusalReasonRepository {
    override fun list(): Single<List<RefusalReasonModel>> = Single.create { emitter ->
        val onlyVisibleFilter = RefusalReasonFilter().apply { setByVisible(VisibilityType.VISIBLE_ONLY) }
        emitter.onSuccess(
                facade.get().list(onlyVisibleFilter).result
                        .map(RefusalReasonData::toModel)
        )
    }

    override fun refresh(): Single<List<RefusalReasonModel>> = Single.fromCallable {
        val onlyVisibleFilter = RefusalReasonFilter().apply { setByVisible(VisibilityType.VISIBLE_ONLY) }
        facade.get().refresh(onlyVisibleFilter).result.map(RefusalReasonData::toModel)
    }

    /**
     * A null action still registers a callback, which then does nothing when the facade fires it.
     */
    override fun setDataRefreshCallback(action: (() -> Unit)?): Single<RefusalReasonSubscription> = Single.fromCallable {
        facade.get().setDataRefreshCallback(object : RefusalReasonDataRefreshCallback() {
            override fun execute() {
                action?.invoke()
            }
        })
    }
}
