/*
 * Sets up retail authorization at application start. It enables AppCompat vector drawables from
 * resources and initializes the host interactor synchronously on the calling thread. It then
 * starts the session and event controllers on an io-scheduler thread without waiting for them.
 * Both steps read RetailAuthPlugin.singletonComponent, so it must be available before initialize
 * is called.
 */
package ru.gardetra.sbis.login.retail.utils

import android.app.Application
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatDelegate
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.login.retail.RetailAuthPlugin
import ru.gardetra.sbis.login.retail.di.RetailLoginSingletonComponent

/**
 * Вспомогательный класс для инициализации авторизации в приложении.
 * */
@MainThread
class RetailAuthInitializer {
    companion object {
        @JvmStatic
        fun initialize(application: Application) {

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            RetailAuthPlugin.singletonComponent.hostInteractor.initHostWithoutSubscription()

            // Контроллеры запускаются в фоновом потоке
            Completable.fromAction {
                initControllers(RetailAuthPlugin.singletonComponent)
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
        }

        /**
         * These steps run in this order on one io thread, so the token is synced before any
         * controller starts.
         */
        private fun initControllers(component: RetailLoginSingletonComponent) {
            component.sessionInteractor.syncToken()
            component.sessionStateController.start(false)
            component.unauthorizedEventController.start()
            component.authenticationEventController.start()
            component.restartAppController.start()
        }
    }
}
