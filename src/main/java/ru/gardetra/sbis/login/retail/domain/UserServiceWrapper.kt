package ru.gardetra.sbis.login.retail.domain

import androidx.annotation.WorkerThread

import io.reactivex.Observable

import java.security.ProviderException
import java.util.UUID

import javax.inject.Inject

import org.jetbrains.annotations.Nullable

import ru.gardetra.sbis.CXX.NetworkException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.auth_register.generated.PwdRecoveryService
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.desktop.iauth_service.generated.TokenRevokedCallback
import ru.gardetra.sbis.desktop.iauth_service.generated.UserPinCodeAttemptsExceeded
import ru.gardetra.sbis.desktop.iauth_service.generated.UserPinCodeRequired
import ru.gardetra.sbis.login.common.data.storage.Prefs
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ExceptionWithUserMessage
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.InternetConnectionError
import ru.gardetra.sbis.login.retail.auth.toUuid
import ru.gardetra.sbis.login.retail.data.UserRawInfo
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.PinCodeAttemptsExceededException
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.PinCodeNotSetException
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.PinRequiredException
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.WrongPasswordException
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.WrongPinCodeException
import ru.gardetra.sbis.profiles.generated.Person
import ru.gardetra.sbis.profiles.generated.PersonController
import ru.gardetra.sbis.user_service.generated.IUserService
import ru.gardetra.sbis.user_service.generated.User
import ru.gardetra.sbis.user_service.generated.UserFilter

/**
 * Обвязка над сервисом авторизации. Выполняет обработку ошибок проксируемых API из слоя контроллеров.
 *
 * @property prefs           Хранилище настроек.
 */
@PerApp
class UserServiceWrapper @Inject constructor(
    private val prefs: Prefs,
    authServiceProvider: DependencyProvider<AuthService>,
    userServiceProvider: DependencyProvider<IUserService>,
    personControllerProvider: DependencyProvider<PersonController>,
) {

    /**
     * These are resolved on first use rather than at injection. With the default synchronized
     * lazy, each provider is asked at most once.
     */
    private val authService: AuthService by lazy { authServiceProvider.get() }
    private val userService: IUserService by lazy { userServiceProvider.get() }
    private val personController: PersonController by lazy { personControllerProvider.get() }

    private inline fun <T> execute(action: () -> T): T {
        return try {
            action()
        } catch (ex: Exception) {
            // Only Exception is caught and mapped here. Errors and other Throwables propagate
            // untouched.
            throw ex.map()
        }
    }

    /**
     * Возвращает профиль пользователя из кеша.
     *
     * @param user пользователь.
     */
    private fun getProfileFromCache(user: User): Person? {
        // A user without a person id yields null, and the profile controller is not queried.
        return user.getPersonId()?.run { personController.getPersonFromCache(toUuid()) }
    }

    /**
     * Выполняет маппинг ошибок полученых из контроллеров.
     */
    private fun Exception.map(): Exception {
        // The pin-specific cases come before the SbisException branch, so they keep their own
        // mapping if they derive from it. Unknown exceptions are returned unchanged.
        return when (this) {
            is NetworkException, is ProviderException -> InternetConnectionError()
            is UserPinCodeRequired -> PinRequiredException(errorUserMessage)
            is UserPinCodeAttemptsExceeded -> PinCodeAttemptsExceededException(message)
            is SbisException -> ExceptionWithUserMessage(message)
            else -> this
        }
    }


    /**
     * Выполняет маппинг объектов пользователя.
     *
     * @param user       пользователь.
     * @param person     профиль.
     */
    private fun mapUserAndAccount(
        user: User,
        person: Person?
    ): UserRawInfo = UserRawInfo(
        user.id!!,
        user.userId,
        user.clientId,
        user = person?.name?.first ?: user.name,
        surname = person?.name?.last ?: "",
        photoUrl = person?.photoUrl?.replace("%d", PHOTO_SIZE_PX.toString()) ?: "",
        authService.pinCodeIsSet(user.id!!),
        isDefaultPhoto = person?.photoUrl.isNullOrEmpty()
    )

    /**
     * Проверяет корректность введённого пароля.
     *
     * @param password Пароль для проверки.
     *
     * @throws WrongPasswordException Исключение с указанием на неверный пароль.
     */
    fun checkPasswordIsCorrect(password: String) {
        execute {
            // The WrongPasswordException thrown here also goes through map before reaching the
            // caller.
            if (!PwdRecoveryService.verifyPassword(password)) throw WrongPasswordException()
        }
    }

    /**
     * Проверка введенного пинкода указанному пользователю.
     * В случае неуспеха - бросается WrongPinCodeException.
     *
     * @param userId   идентификатор пользователя.
     * @param code     пин код.
     */
    fun checkPinCode(
        userId: UUID,
        code: String
    ) {
        execute {
            if (!authService.checkPinCode(userId, code)) throw WrongPinCodeException()
        }
    }

    /**
     * Проверка установлен ли пинкод текущему пользователю.
     * В случае неуспеха - бросается PinCodeNotSetException.
     */
    fun checkPinCodeForCurrentUser(): Boolean {
        // This runs outside execute, so controller exceptions reach the caller unmapped. If it
        // returns at all, it returns true.
        val result = authService.pinCodeIsSet(currentUserUuid)
        if (!result) throw PinCodeNotSetException()
        return result
    }


    /**
     * Информация о текущем пользователе.
     *
     * @return  Требуемая информация.
     */
    @Nullable
    fun currentUserInfo(): UserRawInfo? {
        // Сначала пользователь из настроек, затем последний авторизованный в сервисе
        val userId = prefs.lastAuthorizedUserId.takeIf { it != -1 }

        // The id from prefs is tried first, with -1 meaning none is stored. Then the service's
        // last authorized user is tried. If neither can be read, the result is null.
        val user = (userId?.let { userService.read(it) }
            ?: authService.lastAuthUser?.let { userService.read(it) })
            ?: return null
        // As in list, a missing person id or cached profile falls back to the user name.
        val person = getProfileFromCache(user)
        return mapUserAndAccount(user, person)
    }

    /**
     * Uuid текущего пользователя.
     */
    val currentUserUuid: UUID
        get() {
            // This throws if the service has no last authorized user.
            return authService.lastAuthUserOrThrow
        }

    /**
     * Возвращает информацию об учетных записях пользователей.
     *
     * @param clientId Тип клиента.
     * @see ClientId.PLATFORM
     * @see ClientId.ANDROID
     *
     * @return Требуемяе данные или [List.empty], если не подходящий пользователей не найдено.
     *
     * @throws ProviderException Исключение, в случае проблем с сетью.
     */
     fun list(clientId: Int): List<UserRawInfo> {
        val filter = UserFilter().apply {
            this.clientId = clientId
            this.service = false
        }
        // Profiles come only from the cache. A user with no cached profile keeps their own name
        // and gets an empty surname and photo URL.
        return userService.list(filter).result
            .map { mapUserAndAccount(it, getProfileFromCache(it)) }
    }

    /**
     * Установка нового колбека получения токена об отзыве авторизации пользователя.
     * В случае получения колбека будет испущен идентификатор пользователя.
     */
    @WorkerThread
    fun setTokenRevokedCallback(): Observable<UUID> {
        return Observable.create { emitter ->
            val subscription = authService.tokenRevoked().subscribe(object : TokenRevokedCallback() {
                override fun onEvent(userId: UUID) {
                    emitter.onNext(userId)
                }
            })
            // The cancel action is registered before the subscription is enabled. Disposing the
            // observable disables the controller subscription, so no more user ids are pushed into
            // a dead emitter.
            emitter.setCancellable { subscription.disable() }

            // Events can only arrive after this call, when cleanup is already wired. The stream
            // never completes by itself and ends only on dispose.
            subscription.enable()
        }
    }

    /**
     * Выполняет разблокирование учетной записи с использованием пин-кода.
     *
     * @param userId Идентификатор пользователя.
     * @param code   Пин-код.
     *
     * @return Идентификатор ранее сохраненного соединения.
     *
     * @throws InternetConnectionError             В случае проблем с сетью.
     * @throws PinCodeAttemptsExceededException    Исключение, сигнализирующее об исчерпании
     *                                             количества попыток ввода пин-кода.
     * @throws PinRequiredException                Исключение, сигнализирующее об отсутствии пин-код для пользователя.
     */
     fun unlock(
        userId: UUID,
        code: String
    ): String {
        // Network and provider failures become InternetConnectionError, and pin controller
        // exceptions become their domain counterparts.
        return execute { authService.authByPinCode(userId, code) }
    }

    /**
     * Выполняет установку пин-кода для указанного пользователя.
     *
     * @param userId Идентификатор пользователя.
     * @param pin    Значение пин-кода.
     *
     * @return Признак успешности установки пин-кода.
     *
     * @throws InternetConnectionError    В случае сетевых ошибок.
     */
     fun writePinCode(
        userId: UUID,
        pin: String
    ): Boolean {
        // The result of setPinCode is returned as is. Failures are mapped the same way as in
        // unlock.
        return execute { authService.setPinCode(userId, pin) }
    }
}

/**
 * Размер фото профиля в пикселях.
 */
private const val PHOTO_SIZE_PX = 200
