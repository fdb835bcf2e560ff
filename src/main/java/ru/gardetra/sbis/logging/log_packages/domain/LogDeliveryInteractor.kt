package ru.gardetra.sbis.logging.log_packages.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.gardetra.sbis.logging.data.LoggingConfigLocal
import ru.gardetra.sbis.logging.domain.LogDeliveryService

/**
 * Интерактор настроек Сервиса логирования.
 *
 * @param logDeliveryService интерфейс Сервиса логирования.
 */
open class LogDeliveryInteractor(private val logDeliveryService: LogDeliveryService) {

    /** Запросить текущие настройки логирования. */
    fun getConfig(): Single<LoggingConfigLocal> = Single.fromCallable { logDeliveryService.getConfig() }

    /** Записать новые настройки логирования. */
    fun setConfig(config: LoggingConfigLocal): Completable = Completable.fromAction { logDeliveryService.setConfig(config) }
}
