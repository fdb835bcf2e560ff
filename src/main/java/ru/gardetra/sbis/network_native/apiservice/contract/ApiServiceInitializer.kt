package ru.gardetra.sbis.network_native.apiservice.contract

import android.app.Application
import ru.gardetra.sbis.network_native.httpclient.CookieManager

/**
 * Создание [ApiService] плагина сетевого взаимодействия.
 */
object ApiServiceInitializer {

    /** Сервис запросов приложения [application] с куки из [cookieManager]. */
    fun buildApiService(application: Application, cookieManager: CookieManager): ApiService =
        ApiServiceImpl(application, cookieManager)

    private class ApiServiceImpl(
        val application: Application,
        val cookieManager: CookieManager
    ) : ApiService
}
