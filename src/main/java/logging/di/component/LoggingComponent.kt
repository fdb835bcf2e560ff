package logging.di.component

import ru.gardetra.sbis.logging.domain.LogDeliveryService

/**
 * Зависимости модуля логирования для экранов настроек.
 */
interface LoggingComponent {

    /** Сервис логирования. */
    val logDeliveryService: LogDeliveryService
}
