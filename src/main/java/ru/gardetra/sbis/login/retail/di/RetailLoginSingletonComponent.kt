package ru.gardetra.sbis.login.retail.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import io.reactivex.subjects.Subject

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.logging.domain.LogDeliveryService
import ru.gardetra.sbis.login.common.contract.AuthCommonDependency
import ru.gardetra.sbis.login.common.di.BaseLoginSingletonComponent
import ru.gardetra.sbis.login.common.utils.autotests.LoginExtrasManager
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature
import ru.gardetra.sbis.verification_decl.auth.auth_shared.AuthSharedFeature
import ru.gardetra.sbis.login.retail.utils.LocalizationHelper
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature
import ru.gardetra.sbis.verification_decl.login.event.NavigationEvent

/**
 * Реализация компонента для ретайла.
 * */
@Component(dependencies = [CommonSingletonComponent::class], modules = [RetailLoginSingletonModule::class])
@PerApp
interface RetailLoginSingletonComponent : BaseLoginSingletonComponent {

    /**
     * Фабрика для создания компонента с синглтон зависимостями.
     * */
    @Component.Factory
    interface Factory {

        /**
         * Создаёт компонент.
         *
         * @param commonSingletonComponent Общий синглтон компонент. Предоставляет зависимости из кода приложения.
         * @param application Приложение.
         * @param dependency Зависимость, предоставляемая модулем авторизации.
         * @param lockFeature Функциональность разлокировки аккаунта с помощью блокировки экрана.
         * @param apiServiceProvider Фабрика для реализации сетевых запросов авторизации.
         * @param pricingSynchronizeFeature Функциональность синхронизации каталога.
         * @param lockScreenUseCase Фабрика для зависимости работы с блокировками.
         * @param logDeliveryService Сервис доставки логов.
         * @param authSharedFeature Расшаренные ручки с модулем авторизации.
         * */
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance
            application: Application,
            @BindsInstance
            dependency: AuthCommonDependency,
            @BindsInstance
            lockFeature: LockScreenFeature,
            @BindsInstance
            apiServiceProvider: ApiService.Provider,
            @BindsInstance
            pricingSynchronizeFeature: PricingSynchronizeFeature,
            @BindsInstance
            lockScreenUseCase: LockScreenUseCase.Provider,
            @BindsInstance
            logDeliveryService: LogDeliveryService?,
            @BindsInstance
            authSharedFeature: AuthSharedFeature?
        ): RetailLoginSingletonComponent
    }

    /**
     * Возвращает данные по логину.
     * */
    val loginExtrasManager: LoginExtrasManager?

    /**
     * Возвращает helper для локализации, если приложение его имплементирует.
     * */
    val localizationHelper: LocalizationHelper?

    /**
     * Возвращает функциональность авторизации по pin.
     * */
    val lockScreenFeature: LockScreenFeature

    /**
     * Возвращает use-case работы с блокировками.
     * */
    val lockScreenUseCase: LockScreenUseCase

    /**
     * Возвращает интерфейс работы с шиной событий.
     * */
    val rxBus: RxBus

    /**
     * Возвращает интерфейс по проверке есть ли сеть.
     * */
    val networkUtils: NetworkUtils

    /**
     * Возвращает интерфейс доставки логов с устройства.
     * */
    val logDeliveryService: LogDeliveryService?

    /**
     * Возвращает observable событий навигации.
     * */
    val navigationSubject: Subject<NavigationEvent>

    /**
     * Возвращает функциональность синхронизации каталога.
     * */
    val pricingSynchronizeFeature: PricingSynchronizeFeature

    /**
     * Возвращает функциональность расшаренного модуля авторизации.
     * */
    val authSharedFeature: AuthSharedFeature?
}
