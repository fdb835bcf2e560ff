package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data

import javax.inject.Inject
import ru.gardetra.devices.generic.generated.GenericDeviceFacade
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType

/** Код ошибки: с терминалом нет связи. */
private const val ERROR_NO_CONNECTION = -1L

/**
 * Результат проверки связи с платёжным терминалом.
 *
 * @property errorCode 0 - связь есть, иначе код ошибки.
 */
data class PaymentTerminalCheckResult(val errorCode: Long)

/**
 * Работа с платёжным терминалом текущего рабочего места. Вызовы синхронные.
 */
class PaymentTerminalRepository @Inject constructor(private val deviceCommandWrapper: DeviceCommandWrapper) {

    /**
     * Проверить связь с активным терминалом; null, если терминала нет.
     */
    fun checkConnection(): PaymentTerminalCheckResult? {
        val terminal = deviceCommandWrapper.activePaymentTerminal.blockingGet() ?: return null
        val connected = terminal.connection?.let { GenericDeviceFacade.checkConnection(it.toControllerType()) } == true
        return PaymentTerminalCheckResult(if (connected) 0L else ERROR_NO_CONNECTION)
    }
}
