package logging.settings.domain

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import logging.settings.data.RetailLoggingConfigLocal
import ru.gardetra.sbis.logging.domain.LogDeliveryService
import ru.gardetra.sbis.logging.log_packages.domain.LogDeliveryInteractor

/**
 * Интерактор для системных настроек логирования.
 *
 * @param logDeliveryService    интерфейс Сервиса логирования.
 */
internal class LoggingSettingsInteractor @Inject constructor(
    logDeliveryService: LogDeliveryService
) : LogDeliveryInteractor(logDeliveryService) {

    /** Запросить текущие настройки логирования. */
    fun getLoggingConfig(): Single<RetailLoggingConfigLocal> = this
        .getConfig()
        .map { it.toRetailLoggingConfigLocal() }

    /** Записать новые настройки логирования. */
    fun setLoggingConfig(configLocalRetail: RetailLoggingConfigLocal): Completable =
        this.setConfig(configLocalRetail.toCommonLoggingConfigLocal())
}
