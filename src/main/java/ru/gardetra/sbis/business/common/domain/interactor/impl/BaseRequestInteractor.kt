/*
 * Base class for read-only interactors. The subclass supplies fetchCommand, and fetch runs it with
 * the filter fixed at construction.
 */
package ru.gardetra.sbis.business.common.domain.interactor.impl

import io.reactivex.Observable
import ru.gardetra.sbis.business.common.domain.interactor.RequestInteractor
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository

/**
 * Интерактор, читающий данные командой [fetchCommand] по своему фильтру.
 * [repository] — источник, из которого читает команда.
 */
abstract class BaseRequestInteractor<RESULT, FILTER>(
    override val filter: FILTER,
    @Suppress("UNUSED_PARAMETER") repository: CrudReadRepository<*, *, FILTER>
) : RequestInteractor<RESULT, FILTER> {

    protected abstract val fetchCommand: CrudCommand<RESULT, FILTER>

    /**
     * Every call passes the same filter to fetchCommand, and how the read is carried out is up to
     * the subclass's command.
     */
    override fun fetch(): Observable<RESULT> = fetchCommand.execute(filter)
}
