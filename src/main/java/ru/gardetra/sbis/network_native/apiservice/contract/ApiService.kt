package ru.gardetra.sbis.network_native.apiservice.contract

/**
 * Сервис сетевых запросов, общий для клиентов плагина сетевого взаимодействия.
 */
interface ApiService {

    /** Поставщик [ApiService]: сервис создаётся при первом обращении. */
    fun interface Provider {
        fun apiService(): ApiService
    }
}
