package ru.gardetra.sbis.login.retail.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.login.common.data.storage.Prefs
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.login.lock_common.LockScreenDataService
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase
import ru.gardetra.sbis.login.retail.data.Storage
import ru.gardetra.sbis.login.retail.data.UserRawInfo
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.PinCodeNotSetException

/**
 * Данные экрана блокировки: текущий пользователь, его пин-код и признак блокировки.
 * Методы без Rx выполняются в вызывающем потоке, Rx-методы - при подписке.
 */
@PerApp
class LockScreenDataServices @Inject constructor(
    private val userServiceWrapper: UserServiceWrapper,
    private val storage: Storage,
    private val sessionInteractor: SessionInteractor,
    private val prefs: Prefs
) : LockScreenDataService, LockScreenUseCase {

    override fun screenWasLocked(): Boolean = storage.screenWasLocked

    override fun currentUserHasPinCode(): Single<Boolean> = Single.fromCallable {
        try {
            userServiceWrapper.checkPinCodeForCurrentUser()
        } catch (e: PinCodeNotSetException) {
            false
        }
    }

    override val currentUserUuid: Single<UUID>
        get() = Single.fromCallable { userServiceWrapper.currentUserUuid }

    override fun checkPasswordIsCorrect(password: String): Completable =
        Completable.fromAction { userServiceWrapper.checkPasswordIsCorrect(password) }

    /** Пользователь, которого разблокирует экран; пусто, если пользователя нет. */
    fun currentUser(): Maybe<UserRawInfo> = Maybe.fromCallable { userServiceWrapper.currentUserInfo() }

    /** Отмечает, что экран заблокирован. */
    fun lockScreen() {
        storage.screenWasLocked = true
    }

    /**
     * Проверяет пин-код [pin] пользователя [user] и открывает его сессию.
     *
     * @return true, если вошёл другой пользователь, чем в прошлый раз.
     */
    fun unlock(user: UserRawInfo, pin: String): Single<Boolean> = Single.fromCallable {
        userServiceWrapper.checkPinCode(user.uuid, pin)
        val token = userServiceWrapper.unlock(user.uuid, pin)
        val userId = user.userId!!
        val isNewAccount = prefs.lastAuthorizedUserId != userId
        sessionInteractor.login(userId, token, isNewAccount)
        storage.screenWasLocked = false
        isNewAccount
    }

    /** Задаёт пин-код [pin] текущему пользователю. */
    fun writePinCode(pin: String): Completable = Completable.fromAction {
        userServiceWrapper.writePinCode(userServiceWrapper.currentUserUuid, pin)
    }
}
