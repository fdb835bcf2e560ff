package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract

/**
 * Получатель платёжного терминала после его настройки: проверяет связь с ним заново.
 */
interface PaymentTerminalReceiver {

    fun checkPaymentTerminalConnection()
}
