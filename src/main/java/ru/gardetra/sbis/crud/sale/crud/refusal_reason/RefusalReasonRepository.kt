/*
 * Declares synchronous calls to the refusal-reason controller: a list by controller filter and
 * single-row writes keyed by an Int id, each write returning the controller's model of the
 * affected reason.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason

import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonListResult
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonModel

/**
 * Репозиторий причин отказа контроллера sbis.sale.
 */
interface RefusalReasonRepository {

    fun list(filter: RefusalReasonFilter): RefusalReasonListResult

    /**
     * The reason type arrives as a boolean: true for a return reason, false for a cancel reason.
     */
    fun create(name: String, isReturn: Boolean, isWriteOff: Boolean): RefusalReasonModel

    fun update(id: Int, name: String, isWriteOff: Boolean): RefusalReasonModel

    fun delete(id: Int): RefusalReasonModel

    fun restore(id: Int): RefusalReasonModel
}
