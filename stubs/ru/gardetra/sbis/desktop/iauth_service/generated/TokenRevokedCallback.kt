// Stand-in for the native core's binding of the token revoked callback (the core is not here).
package ru.gardetra.sbis.desktop.iauth_service.generated

import java.util.UUID

/**
 * Получает идентификатор пользователя, чья авторизация отозвана.
 */
abstract class TokenRevokedCallback {
    companion object {
    }
    abstract fun onEvent(userId: UUID)
}
