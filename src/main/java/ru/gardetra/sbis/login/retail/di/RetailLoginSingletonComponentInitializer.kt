package ru.gardetra.sbis.login.retail.di

import android.app.Application

import ru.gardetra.sbis.common.di.BaseSingletonComponentInitializer
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.logging.domain.LogDeliveryService
import ru.gardetra.sbis.login.common.contract.AuthCommonDependency
import ru.gardetra.sbis.login.common.utils.ScreenAuthWatcher
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature
import ru.gardetra.sbis.verification_decl.auth.auth_shared.AuthSharedFeature
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature

/**
 * Инициализатор компонента авторизации ретайла.
 *
 * @property application Приложение.
 * @property dependency Зависимость, предоставляемая модулем авторизации.
 * @property lockFeature Функциональность блокировки экрана.
 * @property apiServiceProvider Фабрика для реализации сетевых запросов авторизации.
 * @property pricingSynchronizeFeature Функциональность синхронизации каталога.
 * @property lockScreenUseCase Фабрика для зависимости работы с блокировками.
 * @property loggDeliveryService Сервис доставки логов.
 * @property sharedFeature Расшаренные ручки с модулем авторизации.
 * @property autoMonitorAuthOnAllScreens если true, то обзервер ScreenAuthWatcher будет добавлен на все активити в приложении.
 *
 * @constructor Создаёт инициализатор компонента авторизации ретайла.
 * */
class RetailLoginSingletonComponentInitializer(
    private val application: Application,
    private val dependency: AuthCommonDependency,
    private val lockFeature: LockScreenFeature,
    private val apiServiceProvider: ApiService.Provider,
    private val pricingSynchronizeFeature: PricingSynchronizeFeature,
    private val lockScreenUseCase: LockScreenUseCase.Provider,
    private val loggDeliveryService: LogDeliveryService?,
    private val sharedFeature: AuthSharedFeature?,
    private val autoMonitorAuthOnAllScreens: Boolean = true
) : BaseSingletonComponentInitializer<RetailLoginSingletonComponent>() {

    override fun createComponent(commonSingletonComponent: CommonSingletonComponent): RetailLoginSingletonComponent {
        // Arguments are positional and must follow the order of Factory.create. The log delivery
        // service and shared feature may be null; they are bound as nullable instances.
        val component = DaggerRetailLoginSingletonComponent.factory()
            .create(
                commonSingletonComponent,
                application,
                dependency,
                lockFeature,
                apiServiceProvider,
                pricingSynchronizeFeature,
                lockScreenUseCase,
                loggDeliveryService,
                sharedFeature
            )

        // This runs after the graph is built because it needs loginInterface and sessionInteractor
        // from it. It runs once per created component. The flag decides whether every activity is
        // watched.
        ScreenAuthWatcher.monitorAuthOnScreens(
            application,
            component.loginInterface,
            component.sessionInteractor,
            lockFeature,
            autoMonitorAuthOnAllScreens
        )

        return component
    }
}
