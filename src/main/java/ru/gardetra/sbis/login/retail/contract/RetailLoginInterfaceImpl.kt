/*
 * Adapts SessionInteractor to LoginInterface. Most methods delegate straight to the interactor,
 * while the host fragment, the login activity class and initialization come from retail classes.
 * The session event and user account streams are moved onto io threads before callers see them.
 * The two injected event subjects are handed out as they are.
 */
package ru.gardetra.sbis.login.retail.contract

import android.accounts.Account
import android.app.Activity
import android.app.Application

import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import javax.inject.Inject

import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ExceptionWithUserMessage
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.login.retail.RetailLoginActivity
import ru.gardetra.sbis.login.retail.auth.presentation.host.RetailHostFragment
import ru.gardetra.sbis.login.retail.utils.RetailAuthInitializer
import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.declaration.event.AuthEvent
import ru.gardetra.sbis.verification_decl.login.event.HostEvent
import ru.gardetra.sbis.verification_decl.login.event.NavigationEvent

/**
 * Реализация интерфейса для получения доступа к авторизации для модуля reatail.
 *
 * @property sessionInteractor интерактор для аутентификации
 * @property navigationSubject подключение к шине навигационных событий
 * @property hostSubject      подключение к шине событий от хоста авторизации
 */
class RetailLoginInterfaceImpl @Inject constructor(
    private val sessionInteractor: SessionInteractor,
    private val navigationSubject: Subject<NavigationEvent>,
    private val hostSubject: Subject<HostEvent>
) : LoginInterface {

    /**
     * A new fragment instance is created on each call.
     */
    override fun getHostFragment(): Fragment = RetailHostFragment()

    override fun getLoginActivityClass(): Class<out Activity> = RetailLoginActivity::class.java

    /**
     * Subscribers receive events on an io thread, so UI code must switch to the main thread
     * itself.
     */
    override fun getEventsObservable(): Observable<AuthEvent> =
        sessionInteractor.sessionEventObservable.observeOn(Schedulers.io())

    override fun getUserAccountObservable(): Observable<UserAccount> =
        sessionInteractor.userAccountObservable.observeOn(Schedulers.io())

    /**
     * The subject itself is returned, and a Subject is both an Observer and an Observable, so
     * callers can emit into the host event bus as well as observe it.
     */
    override fun getHostEventObservable() = hostSubject

    override fun getNavigationObservable() = navigationSubject

    /**
     * WorkerThread marks this for calls off the main thread only.
     */
    @WorkerThread
    override fun logout() = sessionInteractor.logout()

    override fun getCurrentAccount(): UserAccount? = sessionInteractor.userAccount

    /**
     * The same userAccount value is returned here as an android Account, so its type must fit both
     * this and the UserAccount return type above.
     */
    override fun getCurrentAccountForSync(): Account? = sessionInteractor.userAccount

    override fun getCurrentPersonalAccount() = sessionInteractor.currentPersonalAccount

    @Throws(ExceptionWithUserMessage::class)
    override fun loadCurrentPersonalAccount(): Observable<PersonalAccount> =
        sessionInteractor.loadCurrentPersonalAccount()

    override fun getPersonalAccounts() = sessionInteractor.personalAccounts

    override fun getPersonalAccountsExcludePrivate(): List<PersonalAccount> =
        sessionInteractor.getPersonalAccountsWithCompanyOnly()

    /**
     * Authentication alone is not enough; because of short-circuiting, the auth data check runs
     * only when the session is authenticated.
     */
    override fun isAuthorized(): Boolean = sessionInteractor.isAuthenticated && isAuthorizationDataCorrect()

    override fun isAuthorizationDataCorrect() = sessionInteractor.isAuthDataCorrect

    override fun getToken(): String? = sessionInteractor.getToken()

    override fun startLoginActivity(isRestart: Boolean) = sessionInteractor.startLoginActivity(isRestart)

    override fun changePassword(currentPassword: String, newPassword: String): Completable =
        sessionInteractor.changePassword(currentPassword, newPassword)

    override fun initialize(application: Application) = RetailAuthInitializer.initialize(application)

    /**
     * Also marked for calls off the main thread.
     */
    @WorkerThread
    override fun syncCurrentAccount() = sessionInteractor.syncCurrentUserAccount()

    override fun linkExternalTokenWithUser(token: String): Completable =
        sessionInteractor.linkExternalTokenWithUser(token)
}
