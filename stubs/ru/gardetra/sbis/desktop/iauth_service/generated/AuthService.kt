// Stand-in for the native core's auth service (no server here): PIN codes are kept in memory on the device.
package ru.gardetra.sbis.desktop.iauth_service.generated

import java.util.UUID

import ru.gardetra.sbis.CXX.NetworkException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.user_service.generated.LocalAccount

/**
 * Вход по пин-коду. При первом запуске последний авторизованный - локальный пользователь
 * ([LocalAccount]), пин-код у него не установлен.
 */
class AuthService private constructor() {

    private val pinCodes = HashMap<UUID, String>()
    private val wrongAttempts = HashMap<UUID, Int>()
    private val sessions = HashMap<UUID, String>()
    private val tokenRevoked = TokenRevokedEvent()

    @Volatile
    var lastAuthUser: UUID? = LocalAccount.userUuid
        private set

    /**
     * Бросает [SbisException], если авторизованного пользователя нет.
     */
    val lastAuthUserOrThrow: UUID
        get() = lastAuthUser ?: throw SbisException(0, "No authorized user", NO_USER_MESSAGE)

    @Synchronized
    fun pinCodeIsSet(userId: UUID): Boolean = pinCodes.containsKey(userId)

    /**
     * Устанавливает пин-код и сбрасывает счётчик неверных попыток.
     */
    @Synchronized
    fun setPinCode(userId: UUID, pin: String): Boolean {
        pinCodes[userId] = pin
        wrongAttempts.remove(userId)
        return true
    }

    /**
     * Сравнивает код с установленным пин-кодом. Верный код сбрасывает счётчик неверных попыток;
     * после [MAX_PIN_ATTEMPTS] неверных подряд бросается [UserPinCodeAttemptsExceeded]
     * (до установки нового пин-кода). Без пин-кода бросается [UserPinCodeRequired].
     */
    @Synchronized
    fun checkPinCode(userId: UUID, code: String): Boolean {
        val pin = pinCodes[userId] ?: throw UserPinCodeRequired(0, PIN_REQUIRED_MESSAGE, PIN_REQUIRED_MESSAGE)
        var attempts = wrongAttempts[userId] ?: 0
        if (attempts >= MAX_PIN_ATTEMPTS) {
            throw UserPinCodeAttemptsExceeded(0, ATTEMPTS_EXCEEDED_MESSAGE, ATTEMPTS_EXCEEDED_MESSAGE)
        }
        if (pin == code) {
            wrongAttempts.remove(userId)
            return true
        }
        attempts++
        wrongAttempts[userId] = attempts
        if (attempts >= MAX_PIN_ATTEMPTS) {
            throw UserPinCodeAttemptsExceeded(0, ATTEMPTS_EXCEEDED_MESSAGE, ATTEMPTS_EXCEEDED_MESSAGE)
        }
        return false
    }

    /** Есть ли связь с сервером: без нее вход по пин-коду бросает [NetworkException]. */
    @Volatile
    var online = true

    /**
     * Вход по пин-коду: пользователь становится последним авторизованным.
     *
     * @return идентификатор соединения пользователя, созданный при первом входе.
     */
    @Synchronized
    fun authByPinCode(userId: UUID, code: String): String {
        if (!online) throw NetworkException(0, "No connection to the server", "")
        if (!checkPinCode(userId, code)) throw SbisException(0, WRONG_PIN_MESSAGE, WRONG_PIN_MESSAGE)
        lastAuthUser = userId
        return sessions.getOrPut(userId) { UUID.randomUUID().toString() }
    }

    fun tokenRevoked(): TokenRevokedEvent = tokenRevoked

    /** Внешние токены, привязанные к пользователям. */
    private val externalTokens = HashMap<UUID, String>()

    @Synchronized
    fun linkExternalTokenWithUser(userId: UUID, token: String) {
        externalTokens[userId] = token
    }

    companion object {
        const val MAX_PIN_ATTEMPTS = 5

        private const val NO_USER_MESSAGE = "Нет авторизованного пользователя"
        private const val PIN_REQUIRED_MESSAGE = "Пин-код не установлен"
        private const val ATTEMPTS_EXCEEDED_MESSAGE = "Превышено количество попыток ввода пин-кода"
        private const val WRONG_PIN_MESSAGE = "Неверный пин-код"

        private val service = AuthService()

        @JvmStatic
        fun instance(): AuthService = service
    }
}
