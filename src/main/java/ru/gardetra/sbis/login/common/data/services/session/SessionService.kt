package ru.gardetra.sbis.login.common.data.services.session

import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.auth_register.generated.PwdRecoveryService
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.user_service.generated.IUserService
import ru.gardetra.sbis.user_service.generated.User

/**
 * Обращения к сервисам авторизации и пользователей контроллера.
 */
class SessionService @Inject constructor(
    private val authServiceProvider: DependencyProvider<AuthService>,
    private val userServiceProvider: DependencyProvider<IUserService>
) {

    /** Последний вошедший пользователь по данным сервиса авторизации. */
    fun lastAuthUser(): User? =
        authServiceProvider.get().lastAuthUser?.let { userServiceProvider.get().read(it) }

    /** Пользователь по числовому идентификатору. */
    fun readUser(userId: Int): User? = userServiceProvider.get().read(userId)

    /** Меняет пароль текущего пользователя. */
    fun changePassword(currentPassword: String, newPassword: String): Boolean =
        PwdRecoveryService.changePassword(currentPassword, newPassword)

    /** Привязывает внешний токен к пользователю [userId]. */
    fun linkExternalToken(userId: UUID, token: String) =
        authServiceProvider.get().linkExternalTokenWithUser(userId, token)

    /** Идентификатор последнего вошедшего пользователя или исключение, если его нет. */
    fun lastAuthUserUuid(): UUID = authServiceProvider.get().lastAuthUserOrThrow
}
