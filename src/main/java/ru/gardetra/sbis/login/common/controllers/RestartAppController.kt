/*
 * After start, turns logout events into a restart onto the login screen, if the injected redirect
 * flag allows it.
 */
package ru.gardetra.sbis.login.common.controllers

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.gardetra.sbis.declaration.event.AuthEvent
import ru.gardetra.sbis.login.common.di.RedirectLoginEnable
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor

/**
 * После выхода из аккаунта закрывает экраны приложения и открывает экран входа.
 */
class RestartAppController @Inject constructor(
    private val sessionInteractor: SessionInteractor,
    @RedirectLoginEnable private val redirectLoginEnable: Boolean
) {

    private var disposable: Disposable? = null

    /**
     * The flag is checked per event. With the flag false, or on a login event, nothing opens. The
     * true argument clears the old task.
     */
    fun start() {
        disposable = sessionInteractor.sessionEventObservable
            .filter { redirectLoginEnable && it.eventType == AuthEvent.EventType.LOGOUT }
            .subscribe { sessionInteractor.startLoginActivity(true) }
    }
}
