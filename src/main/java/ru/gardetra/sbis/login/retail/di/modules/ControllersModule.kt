/*
 * Supplies the auth, user service and person controller wrappers through
 * DependencyProvider.create, and a Storage built over the Application. Each is @PerApp, and the
 * singleton component caches it through DoubleCheck, so one instance of each serves the whole
 * component.
 */
package ru.gardetra.sbis.login.retail.di.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.retail.data.Storage
import ru.gardetra.sbis.profiles.generated.PersonController
import ru.gardetra.sbis.user_service.generated.IUserService

/**
 * Контроллеры ядра, с которыми работает авторизация, и хранилище экрана блокировки.
 */
@Module
class ControllersModule {

    @Provides
    @PerApp
    fun provideAuthService(): DependencyProvider<AuthService> = DependencyProvider.create { AuthService.instance() }

    @Provides
    @PerApp
    fun provideUserService(): DependencyProvider<IUserService> = DependencyProvider.create { IUserService.instance() }

    @Provides
    @PerApp
    fun providePersonController(): DependencyProvider<PersonController> =
        DependencyProvider.create { PersonController.instance() }

    /**
     * Building Storage needs the Application that the singleton component's factory received.
     */
    @Provides
    @PerApp
    fun provideStorage(application: Application): Storage = Storage(application)
}
