/*
 * Dagger module that supplies the app-scoped bindings of the retail login component, adding
 * ControllersModule's bindings. The navigation and host event subjects are created once per
 * component and handed to RetailLoginInterfaceImpl, so the login interface and every other
 * injector of those subjects share the same streams. The session interactor feeds the cookie
 * manager, which in turn feeds the host repository.
 */
package ru.gardetra.sbis.login.retail.di

import android.app.Application

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.login.common.contract.AuthCommonDependency
import ru.gardetra.sbis.login.common.data.StoredCookieManager
import ru.gardetra.sbis.login.common.data.repository.session.SessionRepository
import ru.gardetra.sbis.login.common.data.repository.session.SessionRepositoryLite
import ru.gardetra.sbis.login.common.data.services.session.SessionService
import ru.gardetra.sbis.login.common.data.storage.Prefs
import ru.gardetra.sbis.login.common.di.NeedProdHostOnLogout
import ru.gardetra.sbis.login.common.di.RedirectLoginEnable
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.login.common.host.data.HostRepository
import ru.gardetra.sbis.login.common.host.data.HostService
import ru.gardetra.sbis.login.common.host.data.mappers.HostTypeMapper
import ru.gardetra.sbis.login.common.host.data.mappers.ServerHostMapper
import ru.gardetra.sbis.login.common.utils.autotests.LoginExtrasManager
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase
import ru.gardetra.sbis.login.retail.contract.RetailLoginInterfaceImpl
import ru.gardetra.sbis.login.retail.di.modules.ControllersModule
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.network_native.httpclient.CookieManager
import ru.gardetra.sbis.login.retail.utils.LocalizationHelper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.HostEvent
import ru.gardetra.sbis.verification_decl.login.event.NavigationEvent

/**
 * Модуль компонента авторизации для ретайла.
 */
@Module(includes = [ControllersModule::class])
class RetailLoginSingletonModule {

    @Provides
    @PerApp
    fun provideLoginInterface(
        sessionInteractor: SessionInteractor,
        navigationSubject: Subject<NavigationEvent>,
        hostSubject: Subject<HostEvent>
    ): LoginInterface {
        return RetailLoginInterfaceImpl(
            sessionInteractor,
            navigationSubject,
            hostSubject
        )
    }

    /**
     * Nullable binding; the value comes straight from AuthCommonDependency and may be null.
     */
    @Provides
    @PerApp
    fun provideExtrasHolder(dependency: AuthCommonDependency): LoginExtrasManager? {
        return dependency.getLoginExtrasManager()
    }

    /**
     * Not scoped, so the cast runs on every request, but it always yields the same Application
     * instance or null.
     */
    @Provides
    fun provideLocalizationHelper(application: Application): LocalizationHelper? {
        // Safe cast: returns null instead of throwing when the application does not implement
        // LocalizationHelper.
        return application as? LocalizationHelper
    }

    @Provides
    @PerApp
    fun provideLockScreenUseCase(provider: LockScreenUseCase.Provider): LockScreenUseCase =
        provider.lockScreenUseCase()

    @Provides
    @PerApp
    fun provideNavigationObservable(): Subject<NavigationEvent> {
        // BehaviorSubject replays the latest navigation event to new subscribers; it holds nothing
        // until the first emission.
        return BehaviorSubject.create()
    }

    @Provides
    @PerApp
    fun provideHostEventObservable(): Subject<HostEvent> {
        // Same replay behaviour as the navigation subject, but for host events.
        return BehaviorSubject.create()
    }

    @PerApp
    @Provides
    fun provideSessionRepository(sessionService: SessionService, prefs: Prefs): SessionRepository {
        // SessionRepositoryLite is bound as the SessionRepository implementation for the retail
        // component.
        return SessionRepositoryLite(sessionService, prefs)
    }

    @PerApp
    @Provides
    @NeedProdHostOnLogout
    fun provideNeedProdHostOnLogout(): Boolean {
        // Retail login always reports false for this flag.
        return false
    }

    @PerApp
    @Provides
    @RedirectLoginEnable
    fun provideRedirectLoginEnable(): Boolean {
        // Retail login always enables this flag.
        return true
    }

    @Provides
    @PerApp
    fun provideCookieManager(
        sessionInteractor: SessionInteractor,
        application: Application
    ): CookieManager {
        // The cookie manager depends on the session interactor, so it cannot be created before the
        // interactor.
        return StoredCookieManager(sessionInteractor, application)
    }

    @Provides
    @PerApp
    fun provideGson(): Gson = Gson()

    @Provides
    @PerApp
    fun provideHostRepository(
        application: Application,
        cookieManager: CookieManager,
        hostService: HostService,
        hostTypeMapper: HostTypeMapper,
        serverHostMapper: ServerHostMapper,
        apiServiceProvider: ApiService.Provider
    ): HostRepository {
        // The @PerApp cookie manager passes through here, so the host repository uses the same
        // cookie store as the rest of the component.
        return HostRepository(
            application,
            cookieManager,
            hostService,
            hostTypeMapper,
            serverHostMapper,
            apiServiceProvider
        )
    }
}
