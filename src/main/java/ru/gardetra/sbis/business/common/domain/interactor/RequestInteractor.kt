package ru.gardetra.sbis.business.common.domain.interactor

import io.reactivex.Observable

/** Интерактор запроса данных по своему фильтру. */
interface RequestInteractor<RESULT, FILTER> {

    val filter: FILTER

    fun fetch(): Observable<RESULT>
}
