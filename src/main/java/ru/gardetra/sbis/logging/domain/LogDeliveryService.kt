package ru.gardetra.sbis.logging.domain

import ru.gardetra.sbis.logging.data.LoggingConfigLocal

/**
 * Сервис доставки логов. Передаётся модулям как зависимость; хранит настройки сбора логов.
 */
interface LogDeliveryService {

    /** Текущие настройки логирования. */
    fun getConfig(): LoggingConfigLocal

    /** Сохранить настройки логирования. */
    fun setConfig(config: LoggingConfigLocal)
}
