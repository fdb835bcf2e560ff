/*
 * Connects the retail login module to the plugin system. The four required features arrive as
 * lateinit providers, and initialize() builds the module's singleton component from them and then
 * initializes its login interface. The exported features read that component lazily. The lock
 * screen use case handed to the component points back at the component's own lock screen data
 * service, so nothing here works before initialize() has run.
 */
package ru.gardetra.sbis.login.retail

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.login.common.contract.AuthCommonDependency
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase
import ru.gardetra.sbis.login.retail.contract.ChangePinFeatureImpl
import ru.gardetra.sbis.login.retail.contract.LockScreenFeatureImpl
import ru.gardetra.sbis.login.retail.di.RetailLoginSingletonComponent
import ru.gardetra.sbis.login.retail.di.RetailLoginSingletonComponentInitializer
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenChangePinFeature
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин авторизации ретейла: вход по пин-коду, экран блокировки и смена пин-кода.
 */
object RetailAuthPlugin : BasePlugin<Unit>() {

    /**
     * The dependency declared below sets this provider; initialize() calls get() on it and on the
     * three providers after it, so all four must be set before initialize() runs.
     */
    lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    lateinit var authCommonDependencyProvider: FeatureProvider<AuthCommonDependency>

    lateinit var apiServiceProvider: FeatureProvider<ApiService.Provider>

    lateinit var pricingSynchronizeFeatureProvider: FeatureProvider<PricingSynchronizeFeature>

    /**
     * Лямбды читают singletonComponent, поэтому фичи можно брать только после initialize().
     */
    override val api: Set<FeatureWrapper<*>> = setOf(
        FeatureWrapper(LoginInterface::class.java) { singletonComponent.loginInterface },
        FeatureWrapper(LockScreenFeature::class.java) { singletonComponent.lockScreenFeature },
        FeatureWrapper(LockScreenChangePinFeature::class.java) { ChangePinFeatureImpl() }
    )

    /**
     * Pairs each required feature type with a reference to the property that holds its provider.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(AuthCommonDependency::class.java, ::authCommonDependencyProvider)
        .require(ApiService.Provider::class.java, ::apiServiceProvider)
        .require(PricingSynchronizeFeature::class.java, ::pricingSynchronizeFeatureProvider)
        .build()

    /**
     * The plugin takes no customization options, matching its Unit type argument.
     */
    override val customizationOptions = Unit

    /**
     * Компонент модуля; задаётся в initialize().
     */
    lateinit var singletonComponent: RetailLoginSingletonComponent
        /**
         * Only initialize() assigns it; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private set

    override fun initialize() {
        singletonComponent = RetailLoginSingletonComponentInitializer(
            application = application,
            dependency = authCommonDependencyProvider.get(),
            lockFeature = LockScreenFeatureImpl(),
            apiServiceProvider = apiServiceProvider.get(),
            pricingSynchronizeFeature = pricingSynchronizeFeatureProvider.get(),
            // Пароль и пользователь экрана блокировки - из данных экрана блокировки этого модуля.
            lockScreenUseCase = LockScreenUseCase.Provider {
                // The lambda reads singletonComponent only when the use case is requested, so
                // nothing may request it while init() is still building the component. The cast
                // throws ClassCastException if the data service is another class.
                singletonComponent.lockScreenDataService as LockScreenDataServices
            },
            loggDeliveryService = null,
            sharedFeature = null
        ).init(commonSingletonComponentProvider.get())
        // Runs only after singletonComponent is assigned, so the login interface is initialized on
        // the finished component.
        singletonComponent.loginInterface.initialize(application)
    }
}
