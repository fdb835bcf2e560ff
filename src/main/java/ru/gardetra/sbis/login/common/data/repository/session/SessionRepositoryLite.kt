/*
 * Keeps the session in Prefs. A stored token means the session is open, and lastAuthorizedUserId
 * names its user. The user's details and password operations go through SessionService.
 */
package ru.gardetra.sbis.login.common.data.repository.session

import ru.gardetra.sbis.login.common.data.services.session.SessionService
import ru.gardetra.sbis.login.common.data.storage.Prefs
import ru.gardetra.sbis.user_service.generated.User

/**
 * Сессия хранится локально в [Prefs]: токен и пользователь последнего входа.
 */
class SessionRepositoryLite(
    private val sessionService: SessionService,
    private val prefs: Prefs
) : SessionRepository {

    override val token: String?
        get() = prefs.token

    /**
     * Null if there is no token or the id is -1. With a token and id 42, it returns readUser(42).
     */
    override fun sessionUser(): User? =
        prefs.token?.let { prefs.lastAuthorizedUserId.takeIf { it != -1 } }
            ?.let { sessionService.readUser(it) }

    override fun openSession(userId: Int, token: String) {
        prefs.lastAuthorizedUserId = userId
        prefs.token = token
    }

    override fun closeSession() {
        // Only the token is cleared. The user id stays in place, so syncToken can compare against
        // it later.
        prefs.token = null
    }

    override fun syncToken() {
        // Closes the session when the auth service's last user differs from the stored id,
        // including when the service reports no user at all.
        if (prefs.token != null && sessionService.lastAuthUser()?.userId != prefs.lastAuthorizedUserId) {
            closeSession()
        }
    }

    override fun changePassword(currentPassword: String, newPassword: String): Boolean =
        sessionService.changePassword(currentPassword, newPassword)

    override fun linkExternalToken(token: String) =
        sessionService.linkExternalToken(sessionService.lastAuthUserUuid(), token)
}
