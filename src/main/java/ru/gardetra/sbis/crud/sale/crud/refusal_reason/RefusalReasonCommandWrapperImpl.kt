/*
 * Adapts the repository and the list command to the reactive wrapper. Reads go through the list
 * command, which emits a page. Each write wraps a synchronous repository call in a Completable, so
 * the call runs only on subscription, on whatever scheduler the caller subscribes on. The model
 * the repository returns is discarded.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason

import io.reactivex.Completable
import io.reactivex.Single
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter

/**
 * Реализация [RefusalReasonCommandWrapper].
 */
class RefusalReasonCommandWrapperImpl(
    private val repository: RefusalReasonRepository,
    private val listCommand: ListObservableCommand<PagedListResult<RefusalReason>, RefusalReasonFilter>
) : RefusalReasonCommandWrapper {

    /**
     * Converts the app filter to the controller filter, takes only the first emitted page and
     * unwraps its items, dropping the has-more flag; a stream that completes empty fails with
     * NoSuchElementException.
     */
    override fun list(filter: RefusalReasonListFilter): Single<List<RefusalReason>> =
        listCommand.list(filter.toControllerFilter()).firstOrError().map { it.dataList }

    /**
     * RETURN becomes isReturn = true; CANCEL becomes false.
     */
    override fun create(name: String, type: RefusalReasonType, isWriteOff: Boolean): Completable =
        Completable.fromAction { repository.create(name, type == RefusalReasonType.RETURN, isWriteOff) }

    /**
     * Only the id, the new name and the write-off flag are sent; the other fields of the passed
     * reason are ignored.
     */
    override fun update(reason: RefusalReason, name: String, isWriteOff: Boolean): Completable =
        Completable.fromAction { repository.update(reason.id, name, isWriteOff) }

    override fun delete(reason: RefusalReason): Completable =
        Completable.fromAction { repository.delete(reason.id) }

    override fun restore(reason: RefusalReason): Completable =
        Completable.fromAction { repository.restore(reason.id) }
}
