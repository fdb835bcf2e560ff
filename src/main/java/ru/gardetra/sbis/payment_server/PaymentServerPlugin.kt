package ru.gardetra.sbis.payment_server

import ru.gardetra.sbis.payment_server.configuration.PaymentAppInfoProvider
import ru.gardetra.sbis.payment_server.configuration.PaymentIntentFactory
import ru.gardetra.sbis.payment_server.manager.PayProcessor
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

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

    override val dependency = Dependency.Builder().build()

    override val customizationOptions = CustomizationOptions()

    internal val payProcessor by lazy { PayProcessor(application, customizationOptions.paymentIntentFactory) }

    override fun initialize() = Unit
}
