package ru.gardetra.sbis.network_native

import android.app.Application
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.network_native.apiservice.contract.ApiServiceInitializer
import ru.gardetra.sbis.network_native.httpclient.CookieManager
import ru.gardetra.sbis.network_native.httpclient.CookieManagerStub

/**
 * Имитация логики инициализации плагина для проверки минимальной работоспособности и демо использования.
 * Здесь инкапсулирован инстанс [ApiService], который доступен всем клиентам плагина,
 * при этом создание/инициализация происходит "скрыто", вне зоны ответственности клиентов.
 */
object NetworkPluginDemo {
    internal lateinit var application: Application
    internal var cookieManagerLocal: CookieManager? = null

    /**
     * Публичный метод, доступный клиентам подключенного плагина сетевого взаимодействия.
     */
    fun initApiService(
            appContext: Application,
            cookieManager: CookieManager = CookieManagerStub()
    ): ApiService.Provider {
        // Must run before apiService is first accessed: the lazy instance is built once, so values
        // set after that are not used by it.
        application = appContext
        cookieManagerLocal = cookieManager

        return apiServiceProvider
    }

    /** Провайдер сервиса */
    val apiServiceProvider: ApiService.Provider by lazy {
        // Building the service waits until a client first asks the provider for it.
        ApiService.Provider { apiService }
    }

    /** Инстанс [ApiService], создается лениво при первом запросе к нему */
    internal val apiService: ApiService by lazy {
        // Throws if initApiService never set application.
        ApiServiceInitializer.buildApiService(
                application,
                cookieManagerLocal ?: CookieManagerStub(),
        )
    }
}
