package ru.gardetra.sbis.business.common.domain.interactor.legacy

import io.reactivex.Observable
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.ui.viewmodel.UpdateCause
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.platform.generated.Subscription

/** Интерактор списка старого образца: команда чтения по фильтру и подписка на обновления контроллера. */
interface LegacyCrudListInteractor<RESULT, FILTER> {

    fun getReadListCommand(): CrudCommand<RESULT, FILTER>

    /**
     * @param callbackHash хэш фильтра, по которому контроллер присылает обновления.
     */
    fun executeCommand(filter: FILTER, cause: UpdateCause, callbackHash: String): Observable<RESULT>

    fun setDataRefreshCallback(callback: DataRefreshCallback): Observable<Subscription>
}
