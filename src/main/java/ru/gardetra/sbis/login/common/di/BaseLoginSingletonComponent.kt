/*
 * Component interface exposing the login module's singletons. The three event controllers
 * subscribe only when start is called. SessionStateController checks the session once, when its
 * start is called with true.
 */
package ru.gardetra.sbis.login.common.di

import ru.gardetra.sbis.login.common.controllers.AuthenticationEventController
import ru.gardetra.sbis.login.common.controllers.RestartAppController
import ru.gardetra.sbis.login.common.controllers.SessionStateController
import ru.gardetra.sbis.login.common.controllers.UnauthorizedEventController
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.login.common.host.domain.HostInteractor
import ru.gardetra.sbis.login.lock_common.LockScreenDataService
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Зависимости модуля авторизации, общие для его вариантов.
 */
interface BaseLoginSingletonComponent {

    val loginInterface: LoginInterface

    val sessionInteractor: SessionInteractor

    val hostInteractor: HostInteractor

    val lockScreenDataService: LockScreenDataService

    val sessionStateController: SessionStateController

    val unauthorizedEventController: UnauthorizedEventController

    val authenticationEventController: AuthenticationEventController

    val restartAppController: RestartAppController
}
