package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.databinding.ObservableBoolean

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.Workplace

/**
 * Состояние платежного терминала.
 *
 * @property paymentTerminal платежный терминал устройства
 * @property workplace рабочее место
 * @property connected признак подключения
 */
internal data class PaymentTerminalViewState(
    var paymentTerminal: DeviceInside?,
    val workplace: Workplace,
    private val connected: Boolean = false
) : DeviceViewState(
    icon = R.drawable.cashboxes_ic_payment_terminal,
    title = R.string.cashboxes_payment_terminal_title
) {
    /**
     * connected only sets the starting value. isChecked may change later while connected stays
     * fixed, and equals still compares connected.
     */
    override val isChecked = ObservableBoolean(connected)
    override val isLoading = ObservableBoolean(false)
}
