package ru.gardetra.sbis.login.common.data.repository.session

import ru.gardetra.sbis.user_service.generated.User

/**
 * Данные сессии пользователя.
 */
interface SessionRepository {

    /** Токен сессии, null если сессии нет. */
    val token: String?

    /** Пользователь открытой сессии, null если сессии нет. */
    fun sessionUser(): User?

    /** Открывает сессию пользователя [userId] с токеном [token]. */
    fun openSession(userId: Int, token: String)

    /** Закрывает сессию. */
    fun closeSession()

    /** Закрывает сессию, если сервис авторизации уже не считает её пользователя вошедшим. */
    fun syncToken()

    /** Меняет пароль; false, если текущий пароль неверен. */
    fun changePassword(currentPassword: String, newPassword: String): Boolean

    /** Привязывает внешний токен к пользователю сессии. */
    fun linkExternalToken(token: String)
}
