package ru.gardetra.sbis.login.common.controllers

import javax.inject.Inject
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor

/**
 * Проверяет сессию при старте приложения.
 */
class SessionStateController @Inject constructor(private val sessionInteractor: SessionInteractor) {

    /**
     * @param openLoginIfNoSession открыть экран входа, если сессии нет.
     */
    fun start(openLoginIfNoSession: Boolean) {
        if (openLoginIfNoSession && !sessionInteractor.isAuthenticated) {
            sessionInteractor.startLoginActivity(false)
        }
    }
}
