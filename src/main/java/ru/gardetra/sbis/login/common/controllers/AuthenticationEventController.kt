/*
 * After start, posts every session event from SessionInteractor to the application RxBus
 * unchanged.
 */
package ru.gardetra.sbis.login.common.controllers

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor

/**
 * Пересылает события входа и выхода в общую шину приложения.
 */
class AuthenticationEventController @Inject constructor(
    private val sessionInteractor: SessionInteractor,
    private val rxBus: RxBus
) {

    private var disposable: Disposable? = null

    /**
     * Each call adds another subscription, so two calls post each event twice.
     */
    fun start() {
        disposable = sessionInteractor.sessionEventObservable.subscribe { rxBus.post(it) }
    }
}
