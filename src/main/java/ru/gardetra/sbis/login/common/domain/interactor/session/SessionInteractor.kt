package ru.gardetra.sbis.login.common.domain.interactor.session

import android.app.Application
import android.content.Intent
import androidx.annotation.WorkerThread
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.declaration.BuildConfig
import ru.gardetra.sbis.declaration.event.AuthEvent
import ru.gardetra.sbis.login.common.data.repository.session.SessionRepository
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ExceptionWithUserMessage
import ru.gardetra.sbis.user_service.generated.User
import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount

/**
 * Сессия пользователя: вход, выход, текущий аккаунт и события об этом.
 */
@PerApp
class SessionInteractor @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val application: Application
) {

    private val sessionEvents = PublishSubject.create<AuthEvent>().toSerialized()
    private val userAccounts = BehaviorSubject.create<UserAccount>().toSerialized()

    /** События входа и выхода. */
    val sessionEventObservable: Observable<AuthEvent> = sessionEvents

    /** Аккаунт каждого нового входа и обновления данных аккаунта. */
    val userAccountObservable: Observable<UserAccount> = userAccounts

    /** Аккаунт открытой сессии, null если сессии нет. */
    val userAccount: UserAccount?
        get() = sessionRepository.sessionUser()?.toAccount()

    /** Открыта ли сессия. */
    val isAuthenticated: Boolean
        get() = sessionRepository.token != null

    /** Есть ли у сессии пользователь, которого знает сервис пользователей. */
    val isAuthDataCorrect: Boolean
        get() = sessionRepository.sessionUser() != null

    val currentPersonalAccount: PersonalAccount?
        get() = userAccount?.personalAccount

    /** Личные кабинеты пользователя: на устройстве это кабинет его клиента. */
    val personalAccounts: List<PersonalAccount>
        get() = listOfNotNull(currentPersonalAccount)

    fun getToken(): String? = sessionRepository.token

    fun getPersonalAccountsWithCompanyOnly(): List<PersonalAccount> =
        personalAccounts.filterNot { it.isPrivate }

    /**
     * Личный кабинет текущего пользователя; ошибка, если сессии нет.
     */
    fun loadCurrentPersonalAccount(): Observable<PersonalAccount> = Observable.fromCallable {
        currentPersonalAccount ?: throw ExceptionWithUserMessage(null)
    }

    /**
     * Открывает сессию пользователя [userId] после входа и сообщает о нём.
     *
     * @param isNewAccount true, если вошёл другой пользователь, чем в прошлый раз.
     */
    @WorkerThread
    fun login(userId: Int, token: String, isNewAccount: Boolean) {
        sessionRepository.openSession(userId, token)
        userAccount?.let { userAccounts.onNext(it) }
        sessionEvents.onNext(AuthEvent(AuthEvent.EventType.LOGIN, isNewAccount))
    }

    @WorkerThread
    fun logout() {
        sessionRepository.closeSession()
        sessionEvents.onNext(AuthEvent(true, AuthEvent.EventType.LOGOUT))
    }

    /** Закрывает сессию, которую сервис авторизации больше не признаёт. */
    @WorkerThread
    fun syncToken() = sessionRepository.syncToken()

    /** Заново читает аккаунт сессии и рассылает его. */
    @WorkerThread
    fun syncCurrentUserAccount() {
        userAccount?.let { userAccounts.onNext(it) }
    }

    /**
     * Открывает экран входа в новой задаче; при [isRestart] прежние экраны закрываются.
     */
    fun startLoginActivity(isRestart: Boolean) {
        val intent = Intent(BuildConfig.LOGIN_ACTIVITY)
            .setPackage(application.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (isRestart) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(intent)
    }

    fun changePassword(currentPassword: String, newPassword: String): Completable = Completable.fromAction {
        if (!sessionRepository.changePassword(currentPassword, newPassword)) {
            throw ExceptionWithUserMessage(null)
        }
    }

    fun linkExternalTokenWithUser(token: String): Completable =
        Completable.fromAction { sessionRepository.linkExternalToken(token) }

    private fun User.toAccount() = UserAccount(
        name,
        id!!,
        userId!!,
        PersonalAccount(clientId, isPrivate = false)
    )
}
