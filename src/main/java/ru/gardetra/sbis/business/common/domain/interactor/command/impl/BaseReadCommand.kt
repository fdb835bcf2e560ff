package ru.gardetra.sbis.business.common.domain.interactor.command.impl

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.repository.CrudReadRepository
import ru.gardetra.sbis.common.util.NetworkUtils

/**
 * Чтение: данные контроллера по фильтру, переведенные маппером в модель приложения.
 * Контроллер сам решает, идти ли в облако, поэтому [networkUtils] здесь не нужен.
 */
class BaseReadCommand<RAW : Any, RESULT : Any, NATIVE_FILTER, FILTER>(
    private val repository: CrudReadRepository<RAW, NATIVE_FILTER, FILTER>,
    private val mapper: Function<RAW, RESULT>,
    @Suppress("UNUSED_PARAMETER") networkUtils: NetworkUtils
) : CrudCommand<RESULT, FILTER> {

    override fun execute(filter: FILTER): Observable<RESULT> =
        Observable.fromCallable { repository.read(repository.createNativeFilter(filter)) }.map(mapper)
}
