package ru.gardetra.sbis.business.common.domain.interactor.command

import io.reactivex.Observable

/** Команда над данными по фильтру. */
interface CrudCommand<RESULT, FILTER> {

    fun execute(filter: FILTER): Observable<RESULT>
}
