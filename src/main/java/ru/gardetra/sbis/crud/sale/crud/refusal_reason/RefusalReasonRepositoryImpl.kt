/*
 * Forwards each repository call straight to the refusal-reason facade. The facade is fetched from
 * the dependency provider on every call rather than kept in a field, so each operation uses
 * whatever instance the provider gives at that moment.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter

/**
 * Репозиторий причин отказа поверх фасада контроллера.
 */
class RefusalReasonRepositoryImpl(
    private val manager: DependencyProvider<RefusalReasonFacade>
) : RefusalReasonRepository {

    /**
     * Returns synchronously; the command wrapper and list command defer these calls inside Rx
     * sources.
     */
    override fun list(filter: RefusalReasonFilter) = manager.get().list(filter)

    override fun create(name: String, isReturn: Boolean, isWriteOff: Boolean) =
        manager.get().create(name, isReturn, isWriteOff)

    override fun update(id: Int, name: String, isWriteOff: Boolean) =
        manager.get().update(id, name, isWriteOff)

    override fun delete(id: Int) = manager.get().delete(id)

    override fun restore(id: Int) = manager.get().restore(id)
}
