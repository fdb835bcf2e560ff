/*
 * Plugin object holding the payment server's shared parts: the host app's options, the login
 * feature it requires, and the pay processor, version provider and data source that
 * PaymentServerService reads. payProcessor takes the intent factory when it is first read, so the
 * lateinit options must be set before then.
 */
package ru.gardetra.sbis.payment_server

import ru.gardetra.sbis.payment_contract.Version
import ru.gardetra.sbis.payment_server.configuration.PaymentAppInfoProvider
import ru.gardetra.sbis.payment_server.configuration.PaymentIntentFactory
import ru.gardetra.sbis.payment_server.configuration.version_provider.VersionProvider
import ru.gardetra.sbis.payment_server.manager.PayProcessor
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин сервера оплаты: другие приложения оплачивают продажи через [PaymentServerService].
 * Экраны для устранения ошибок и название задает приложение в [customizationOptions].
 */
object PaymentServerPlugin : BasePlugin<PaymentServerPlugin.CustomizationOptions>() {

    class CustomizationOptions {
        lateinit var paymentIntentFactory: PaymentIntentFactory
        lateinit var appInfoProvider: PaymentAppInfoProvider
    }

    override val api: Set<FeatureWrapper<*>> = emptySet()

    /**
     * Filled in through the dependency declaration below; reading it before that throws, as with
     * any lateinit property that is not yet set.
     */
    lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>

    override val dependency = Dependency.Builder()
        .require(LoginInterface::class.java, ::loginInterfaceProvider)
        .build()

    override val customizationOptions = CustomizationOptions()

    internal val payProcessor by lazy { PayProcessor(application, customizationOptions.paymentIntentFactory) }

    /** Версия приложения из его пакета. */
    internal val versionProvider = object : VersionProvider {
        // A null versionName becomes an empty string rather than a null name.
        override fun getVersion() = Version(application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty())
    }

    internal val paymentDataSource by lazy {
        PaymentDataSource(object : LoginInterface.Provider {
            // Calls get() on each request, so the data source reaches the injected login feature
            // when it is used, not when it is created.
            override fun getLoginInterface() = loginInterfaceProvider.get()
        })
    }

    override fun initialize() = Unit
}
