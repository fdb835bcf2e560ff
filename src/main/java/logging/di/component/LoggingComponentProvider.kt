package logging.di.component

import android.content.Context
import ru.gardetra.sbis.logging.domain.LogDeliveryServiceImpl
import ru.gardetra.sbis.platform.logdelivery.generated.LogDeliveryController

/**
 * Отдает компонент логирования. Компонент один на приложение: настройки хранит контроллер ядра.
 */
object LoggingComponentProvider {

    private val component = object : LoggingComponent {
        override val logDeliveryService = LogDeliveryServiceImpl(LogDeliveryController.instance())
    }

    @Suppress("UNUSED_PARAMETER")
    fun get(context: Context): LoggingComponent = component
}
