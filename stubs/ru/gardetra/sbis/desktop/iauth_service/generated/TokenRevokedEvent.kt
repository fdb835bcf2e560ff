// Stand-in for the native core's binding of the token revoked event (no server here).
package ru.gardetra.sbis.desktop.iauth_service.generated

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Событие отзыва авторизации. Без сервера токен никто не отзывает, поэтому событие не приходит:
 * подписка только включается и выключается.
 */
class TokenRevokedEvent {

    fun subscribe(callback: TokenRevokedCallback?): Subscription = Subscription()
}
