/*
 * Supplies refusal reasons to the generic list machinery. Each subscription runs one synchronous
 * repository read and maps the controller result to a page through the injected mapper. The stream
 * emits once and completes, which the wrapper's firstOrError depends on.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason.command

import io.reactivex.Observable
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonRepository
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonListResult

/**
 * Команда получения списка причин отказа. Причин немного, список отдается одной страницей.
 */
class RefusalReasonListCommand(
    private val repository: RefusalReasonRepository,
    private val mapper: BaseModelMapper<RefusalReasonListResult, PagedListResult<RefusalReason>>
) : ListObservableCommand<PagedListResult<RefusalReason>, RefusalReasonFilter> {

    /**
     * fromCallable defers the repository call until subscription and delivers any exception it
     * throws as onError.
     */
    override fun list(filter: RefusalReasonFilter): Observable<PagedListResult<RefusalReason>> =
        Observable.fromCallable { repository.list(filter) }.map(mapper)

    /**
     * Refresh has no separate path: it reads again through list with the same filter.
     */
    override fun refresh(filter: RefusalReasonFilter): Observable<PagedListResult<RefusalReason>> = list(filter)
}
