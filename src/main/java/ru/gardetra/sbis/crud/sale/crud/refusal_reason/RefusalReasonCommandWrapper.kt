/*
 * Declares the reactive operations on refusal reasons: a filtered list that emits once, and
 * create, update, delete and restore as completables.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason

import io.reactivex.Completable
import io.reactivex.Single
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType

/**
 * Обертка команд для работы с причинами отказа.
 */
interface RefusalReasonCommandWrapper {

    fun list(filter: RefusalReasonListFilter): Single<List<RefusalReason>>

    /**
     * The type chooses between a cancel reason and a return reason; the implementation turns it
     * into the controller's return flag.
     */
    fun create(name: String, type: RefusalReasonType, isWriteOff: Boolean): Completable

    /**
     * The reason picks the row by its id; this call cannot change the type.
     */
    fun update(reason: RefusalReason, name: String, isWriteOff: Boolean): Completable

    /** Удаляет (скрывает) причину. */
    fun delete(reason: RefusalReason): Completable

    /** Восстанавливает удаленную причину. */
    fun restore(reason: RefusalReason): Completable
}
