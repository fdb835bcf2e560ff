// Stand-in for the native core's password service (no server here): the password is checked on the device.
package ru.gardetra.sbis.auth_register.generated

import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.user_service.generated.LocalAccount

/**
 * Проверка пароля текущего пользователя.
 */
abstract class PwdRecoveryService {

    companion object {
        /**
         * Пароль верен, если текущий пользователь - локальный и пароль совпадает с его паролем.
         */
        @JvmStatic
        fun verifyPassword(password: String): Boolean =
            AuthService.instance().lastAuthUser == LocalAccount.userUuid && password == LocalAccount.password

        /**
         * Меняет пароль текущего пользователя, если [currentPassword] верен.
         */
        @JvmStatic
        fun changePassword(currentPassword: String, newPassword: String): Boolean =
            verifyPassword(currentPassword).also { if (it) LocalAccount.password = newPassword }
    }
}
