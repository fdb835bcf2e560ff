/*
 * After start, listens to the auth service's token-revocation events and logs out when the revoked
 * user is the one in the current session.
 */
package ru.gardetra.sbis.login.common.controllers

import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.desktop.iauth_service.generated.TokenRevokedCallback
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Закрывает сессию, когда авторизация её пользователя отозвана.
 */
class UnauthorizedEventController @Inject constructor(
    private val authServiceProvider: DependencyProvider<AuthService>,
    private val sessionInteractor: SessionInteractor
) {

    // Подписка живёт, пока живёт контроллер.
    private var subscription: Subscription? = null

    fun start() {
        // The subscription is enabled right away and kept in the field.
        subscription = authServiceProvider.get().tokenRevoked().subscribe(object : TokenRevokedCallback() {
            override fun onEvent(userId: UUID) {
                // With no open session, userAccount is null and never equals the user id, so
                // nothing happens. The logout emits LOGOUT, which RestartAppController can turn
                // into the login screen.
                if (sessionInteractor.userAccount?.uuid == userId) sessionInteractor.logout()
            }
        }).also { it.enable() }
    }
}
